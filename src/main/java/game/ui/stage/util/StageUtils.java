package game.ui.stage.util;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class StageUtils {

    /** Lets the stage's actors act. */
    public static void update(Stage stage) {
        stage.act();
    }
}
