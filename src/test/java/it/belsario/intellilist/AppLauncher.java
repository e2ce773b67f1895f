package it.belsario.intellilist;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): runs the app in its Android host here, Robolectric, until the first-start
 * work is done, then draws the screen to target/screen.png and says what it shows. Not part of the test
 * run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Activity activity = AppRunner.startToShoppingLists();
        AppRunner.idleUntil(() -> false, 1000);
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File screen = new File("target/screen.png");
        screen.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(screen)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Toolbar toolbar = activity.findViewById(R.id.topAppBar);
        RecyclerView lists = activity.findViewById(R.id.recyclerViewShoppingList);
        System.out.println("Wrote " + screen.getAbsolutePath() + ": " + activity.getClass().getSimpleName()
                + ", toolbar \"" + toolbar.getTitle() + "\", screen "
                + AppRunner.navController(activity).getCurrentDestination().getLabel() + ", "
                + lists.getAdapter().getItemCount() + " shopping lists");
    }
}
