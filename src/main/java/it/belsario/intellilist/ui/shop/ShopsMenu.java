/*
 * Bottom sheet with rename, sort-departments and delete buttons for one shop row. newInstance
 * stores the row's adapter position in the arguments, and each button passes that position to the
 * ItemClickListener and then dismisses the sheet. The listener is a plain field that is not
 * restored, so the host has to call setItemClickListener again after re-creation, as
 * ShopsFragment.onCreate does.
 */
package it.belsario.intellilist.ui.shop;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import it.belsario.intellilist.R;
import it.belsario.intellilist.ui.BaseBottomSheetDialogFragment;
import it.belsario.intellilist.util.SingleClickUtil;

public class ShopsMenu extends BaseBottomSheetDialogFragment {

    public static final String TAG = "ShopsMenu";

    /**
     * Callbacks to the host; each one receives the adapter position given to newInstance.
     */
    public interface ItemClickListener {
        void onRenameButtonClicked(int position);
        void onSortButtonClicked(int position);
        void onDeleteButtonClicked(int position);
    }

    private ItemClickListener itemClickListener;
    private Button buttonRenameShop, buttonSortShopDepartment, buttonDeleteShop;

    /**
     * Keeps the position in the fragment arguments so it survives re-creation, which a constructor
     * parameter would not.
     */
    public static ShopsMenu newInstance(int adapterPosition) {
        Bundle args = new Bundle();
        args.putInt("adapterPosition", adapterPosition);

        ShopsMenu fragment = new ShopsMenu();
        fragment.setArguments(args);
        return fragment;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.menu_shops, container, false);

        buttonRenameShop = v.findViewById(R.id.buttonRenameShop);
        buttonSortShopDepartment = v.findViewById(R.id.buttonSortShopDepartment);
        buttonDeleteShop = v.findViewById(R.id.buttonDeleteShop);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reads the position that newInstance stored, so the sheet has to be created through
        // newInstance.
        int adapterPosition = getArguments().getInt("adapterPosition");

        buttonRenameShop.setOnClickListener(v -> {
            // Each button is checked by SingleClickUtil on its own id, then reports to the
            // listener and dismisses. setItemClickListener must have been called before any button
            // is pressed.
            if (!SingleClickUtil.isClickable(v.getId())) {
                return;
            }

            itemClickListener.onRenameButtonClicked(adapterPosition);

            dismiss();
        });

        buttonSortShopDepartment.setOnClickListener(v -> {
            if (!SingleClickUtil.isClickable(v.getId())) {
                return;
            }

            itemClickListener.onSortButtonClicked(adapterPosition);

            dismiss();
        });

        buttonDeleteShop.setOnClickListener(v -> {
            if (!SingleClickUtil.isClickable(v.getId())) {
                return;
            }

            itemClickListener.onDeleteButtonClicked(adapterPosition);

            dismiss();
        });
    }
}
