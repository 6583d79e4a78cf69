package game.board.logic;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** The classic screen's coin counter. */
public class CoinLabel extends Label {

    public CoinLabel(CharSequence text, LabelStyle style) {
        super(text, style);
    }
}
