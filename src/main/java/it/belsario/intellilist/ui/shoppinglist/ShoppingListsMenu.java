/*
 * A bottom-sheet menu of actions for one shopping list, identified by its adapter position.
 * newInstance stores that position and a shared flag in the fragment arguments. onCreateView reads
 * the flag to show either the Share button or the Unshare and Invite pair, and onViewCreated wires
 * each button to the matching ItemClickListener callback. Each click passes through
 * SingleClickUtil, reports the stored position and then dismisses the sheet, so the listener must
 * be set through setItemClickListener before any button is tapped.
 */
package it.belsario.intellilist.ui.shoppinglist;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.belsario.intellilist.R;
import it.belsario.intellilist.ui.BaseBottomSheetDialogFragment;
import it.belsario.intellilist.util.SingleClickUtil;

public class ShoppingListsMenu extends BaseBottomSheetDialogFragment {

    public static final String TAG = "SLsMenu";

    /**
     * Callbacks the host implements; each receives the adapter position given to newInstance, not
     * one looked up at click time.
     */
    public interface ItemClickListener {
        void onRenameButtonClicked(int adapterPosition);

        void onDeleteButtonClicked(int adapterPosition);

        void onExportButtonClicked(int adapterPosition);

        void onShareButtonClicked(int adapterPosition);

        void onInviteButtonClicked(int adapterPosition);

        void onUnShareButtonClicked(int adapterPosition);
    }

    private ItemClickListener itemClickListener;

    private Button buttonRename;
    private Button buttonDelete;
    private Button buttonExport;
    private Button buttonInvite;
    private Button buttonShare;
    private Button buttonUnShare;

    /**
     * Puts the inputs in the arguments Bundle rather than in fields, since fragment arguments are
     * kept when the system recreates the fragment; the keys must match the ones read in
     * onCreateView and onViewCreated.
     */
    public static ShoppingListsMenu newInstance(int adapterPosition, boolean isShared) {
        Bundle args = new Bundle();
        args.putInt("adapterPosition", adapterPosition);
        args.putBoolean("shared", isShared);
        ShoppingListsMenu shoppingListsMenu = new ShoppingListsMenu();
        shoppingListsMenu.setArguments(args);
        return shoppingListsMenu;
    }

    /**
     * Held in a plain field and called without a null check in every button handler, so it has to
     * be set before the sheet can receive clicks.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Adds nothing beyond the base class behaviour, as does onCreateDialog below.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.menu_shoppinglists, container, false);

        boolean isShared = getArguments().getBoolean("shared");

        buttonRename = view.findViewById(R.id.buttonRename);
        buttonExport = view.findViewById(R.id.buttonExport);
        buttonShare = view.findViewById(R.id.buttonShare);
        buttonUnShare = view.findViewById(R.id.buttonUnshare);
        buttonInvite = view.findViewById(R.id.buttonInvite);
        buttonDelete = view.findViewById(R.id.buttonDelete);

        // Share excludes the other two: an unshared list shows only Share, and a shared one shows
        // Unshare and Invite instead; Rename, Export and Delete keep the visibility the layout
        // gives them.
        buttonShare.setVisibility(isShared ? View.GONE : View.VISIBLE);
        buttonUnShare.setVisibility(isShared ? View.VISIBLE : View.GONE);
        buttonInvite.setVisibility(isShared ? View.VISIBLE : View.GONE);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read once here and captured by every click lambda below.
        final int adapterPosition = getArguments().getInt("adapterPosition");

        buttonRename.setOnClickListener(v -> {
            // SingleClickUtil is asked per view id, so a tap it rejects returns before the
            // callback; the same guard precedes each button.
            if (!SingleClickUtil.isClickable(v.getId()))
                return;

            itemClickListener.onRenameButtonClicked(adapterPosition);
            // Dismissing after the callback closes the sheet only once the host has been told;
            // every button keeps this order.
            dismiss();
        });

        buttonDelete.setOnClickListener(v -> {
            if (!SingleClickUtil.isClickable(v.getId()))
                return;

            itemClickListener.onDeleteButtonClicked(adapterPosition);
            dismiss();
        });

        buttonExport.setOnClickListener(v -> {
            if (!SingleClickUtil.isClickable(v.getId()))
                return;

            itemClickListener.onExportButtonClicked(adapterPosition);
            dismiss();
        });

        buttonShare.setOnClickListener(v -> {
            if (!SingleClickUtil.isClickable(v.getId()))
                return;

            itemClickListener.onShareButtonClicked(adapterPosition);
            dismiss();
        });

        buttonInvite.setOnClickListener(v -> {
            if (!SingleClickUtil.isClickable(v.getId()))
                return;

            itemClickListener.onInviteButtonClicked(adapterPosition);
            dismiss();
        });
        buttonUnShare.setOnClickListener(v -> {
            if (!SingleClickUtil.isClickable(v.getId()))
                return;

            itemClickListener.onUnShareButtonClicked(adapterPosition);
            dismiss();
        });
    }
}
