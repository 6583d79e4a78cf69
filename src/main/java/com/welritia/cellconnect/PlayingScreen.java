/*
 * Runs a turn-based merge game on a staggered 8 x 5 board. create queues the assets, render polls
 * them and then calls loadAssets once to build the board, HUD and effects, and after that every
 * frame advances tweens and draws. The player picks a filled cell and then a blank one by tap or
 * drag; PathFinder finds a route through blank cells, and dragImage is tweened along it. Connected
 * groups of four or more equal values then collapse onto one cell while ghost copies animate the
 * merge, and spawnCells fills blanks from the shuffled nextValues pool. The other side's moves are
 * chosen in code by checkAllGroups, placeNearTwoCells and tryRandomMove and animated through
 * findPathBetween. Several pieces of state are shared: the touch handlers and the turn code share
 * the flags firstClick, secondClick, isDragging and touchEnabled, all group searches use the one
 * list groupCells, and follow-up steps run from tween callbacks and from tasks on the shared
 * mainTimer.
 */
package com.welritia.cellconnect;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.welritia.cellconnect.accessor.ImageAccessor;
import com.welritia.cellconnect.accessor.LabelAccessor;
import com.welritia.utils.PreferenceManager;
import com.welritia.utils.SoundManager;

import game.board.logic.BestMove;
import game.board.logic.CellGroup;
import game.board.logic.GameCell;
import game.board.logic.Logger;
import game.board.logic.PathFinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayingScreen extends ApplicationAdapter implements InputProcessor {

    /**
     * Set in create from Gdx.graphics. designScale holds the larger of the two sides and is the
     * base for every scaleDp call, so layout sizes follow the long side of the screen in either
     * orientation.
     */
    public static int screenWidth, screenHeight, designScale;

    /**
     * One drawable per entry of cellValues, filled in loadAssets from the atlas regions named
     * after each value. A cell's sprite is found with cellValues.indexOf(value), so index 0 is the
     * blank sprite and index 13 is the one for 4096.
     */
    public static TextureRegionDrawable[] cellSprites;

    /**
     * Created on the Android main looper in create; it is static so code outside this instance can
     * post to it.
     */
    public static Handler mainHandler;

    /**
     * cells is the 8 x 5 board addressed by board index. ghostCells is a parallel set built with
     * the same constructor arguments and hidden by default. A merge shows the ghosts and tweens
     * them toward the surviving cell, while the board cells themselves are zeroed at once.
     */
    private GameCell[][] cells, ghostCells;
    /**
     * Preview row of nextCellCount cells; each one shows the entry of nextValues at the same
     * index, which is also the value spawnCells places next.
     */
    private GameCell[] nextCells;

    Image dragImage, computerScore, powerButton;
    private Image highlightImage, activeGlow, backButton, userTab, userTabHighlight, computerTab, undoButton, backgroundImage;

    Label computerScoreText, userScoreText, mergePointsLabel, awardPointsLabel, userBonusLabel, computerBonusLabel;
    private Label nextTitleText;

    /**
     * Used only in loadAssets, to measure the text widths and heights that size the labels and the
     * preview row.
     */
    private static GlyphLayout scoreLabel, scoreValueLabel, nextLabel;

    private AssetManager assetManager;

    /**
     * Particle tail drawn at the centre of dragImage while pathAnimating is set.
     */
    ParticleEffect tailEffect;
    private ParticleEffect userStarEffect, computerStarEffect;

    /**
     * Board-cell row and column of the current selection, copied from getRow and getColumn at the
     * same time as selectedRow and selectedCol.
     */
    private int sourceRow, sourceCol;

    private ArrayList<GameCell> allCells = new ArrayList<>();
    private ArrayList<GameCell> ghostCellList = new ArrayList<>();

    /**
     * Blocked coordinates for PathFinder, rebuilt on every selection. It holds every filled cell
     * except the selected source, plus every coordinate of the 16 x 5 grid for which
     * findCellByName finds no cell, so a route can only pass through blank board cells.
     */
    private ArrayList<int[]> freeCoords;

    private BitmapFont font, scoreFont;

    private Sprite lineSprite, blockSprite;

    private SpriteBatch batch;

    private TextureAtlas atlas;

    private static Label.LabelStyle labelStyle, titleStyle;

    // -1 marks a slot of the 16 x 5 grid that holds no cell
    int[][] layoutMask = {
            {-1, +0, -1, +0, -1},
            {+0, -1, +0, -1, +0},
            {-1, +0, -1, +0, -1},
            {+0, -1, +0, -1, +0},
            {-1, +0, -1, +0, -1},
            {+0, -1, +0, -1, +0},
            {-1, +0, -1, +0, -1},
            {+0, -1, +0, -1, +0},
            {-1, +0, -1, +0, -1},
            {+0, -1, +0, -1, +0},
            {-1, +0, -1, +0, -1},
            {+0, -1, +0, -1, +0},
            {-1, +0, -1, +0, -1},
            {+0, -1, +0, -1, +0},
            {-1, +0, -1, +0, -1},
            {+0, -1, +0, -1, +0},};

    /**
     * Column number given to each live slot of layoutMask: even layout rows hold two cells, which
     * get 0 and 1, and odd rows hold three, which get 2, 3 and 4. Together with rowMap it is
     * passed to the GameCell constructor; its -1 entries sit exactly on the slots layoutMask masks
     * out, so they are never read.
     */
    int[][] columnMap = {
            {-1, +0, -1, +1, -1},
            {+2, -1, +3, -1, +4},
            {-1, +0, -1, +1, -1},
            {+2, -1, +3, -1, +4},
            {-1, +0, -1, +1, -1},
            {+2, -1, +3, -1, +4},
            {-1, +0, -1, +1, -1},
            {+2, -1, +3, -1, +4},
            {-1, +0, -1, +1, -1},
            {+2, -1, +3, -1, +4},
            {-1, +0, -1, +1, -1},
            {+2, -1, +3, -1, +4},
            {-1, +0, -1, +1, -1},
            {+2, -1, +3, -1, +4},
            {-1, +0, -1, +1, -1},
            {+2, -1, +3, -1, +4},};

    /**
     * Row number for each live slot, handed to the GameCell constructor next to the column from
     * columnMap. Layout rows 2k and 2k + 1 use only the values 2k and 2k + 1; for example, layout
     * rows 4 and 5 use 4 and 5.
     */
    int[][] rowMap = {
            {-1, +1, -1, +0, -1},
            {+1, -1, +0, -1, +1},
            {-1, +3, -1, +2, -1},
            {+3, -1, +2, -1, +3},
            {-1, +5, -1, +4, -1},
            {+5, -1, +4, -1, +5},
            {-1, +7, -1, +6, -1},
            {+7, -1, +6, -1, +7},
            {-1, +9, -1, +8, -1},
            {+9, -1, +8, -1, +9},
            {-1, +11, -1, +10, -1},
            {+11, -1, +10, -1, +11},
            {-1, +13, -1, +12, -1},
            {+13, -1, +12, -1, +13},
            {-1, +15, -1, +14, -1},
            {+15, -1, +14, -1, +15},};

    int[][] pathGrid = new int[16][5];
    private int cellStartX, cellStartY;

    /**
     * Time of the last accepted back or power tap; touchUp ignores taps that come within 300 ms of
     * it.
     */
    long lastClickTime = 0;
    /**
     * Delay in milliseconds before the follow-up task that findAllNearestView schedules after
     * spawning new cells.
     */
    long animDelay = 1000;

    /**
     * Size of the preview row. spawnCells also places four cells, written there as a literal, when
     * more than four blanks remain.
     */
    private int nextCellCount = 4;
    /**
     * How many distinct slot numbers pickRandomValues draws, so a fresh board starts with exactly
     * five filled cells before any starting group is merged.
     */
    private int randomValueCount = 5;

    /**
     * Board dimensions; 8 rows of 5 give the 40 cells that the 16 x 5 layout masks down to.
     */
    private int rowCount = 8, columnCount = 5;

    /**
     * Every value a cell can show, in sprite order. 0 is the blank cell, and the string form of
     * each value is the atlas region name read in loadAssets.
     */
    public static final ArrayList<Integer> cellValues = new ArrayList<>(Arrays.asList(
            0, 1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096));
    /**
     * hasMatch records whether the latest resolve pass found a group of four or more. needsRecheck
     * is raised by spawnCells when four or fewer blanks were left, and the next resolve pass reads
     * it to decide whether the game has ended.
     */
    private boolean initialized = false, hasMatch = false, needsRecheck = false;
    /**
     * True while more than 10 cells are filled; refreshFilledState recomputes it every frame
     * together with the power button's opacity.
     */
    boolean manyFilledCells = false;

    /**
     * Shared result list for every group collector. Each caller clears it before a search, and the
     * list itself serves as the visited set, so two searches cannot overlap.
     */
    private ArrayList<GameCell> groupCells = new ArrayList<>();
    private ArrayList<GameCell> placedCells = new ArrayList<>();
    /**
     * Rebuilt from scratch on every frame by refreshFilledState.
     */
    private ArrayList<GameCell> filledCells = new ArrayList<>();

    /**
     * Board cells along the player's current route, in animation order; animateDragAlong receives
     * a copy of it.
     */
    private ArrayList<GameCell> pathCells;
    /**
     * Same role as pathCells, for the routes chosen by findPathBetween.
     */
    private ArrayList<GameCell> robotPathCells;

    /**
     * showLine makes render draw the link line, touchEnabled gates every board input,
     * pathAnimating turns on the tail effect, and highlightActive keeps the turn glow pulsing.
     */
    boolean showLine, touchEnabled = false, undoEnabled = false, pathAnimating = false, highlightActive = false;
    /**
     * Selection state machine. firstClick waits for a filled cell; secondClick means a source is
     * chosen and a tap on a blank will move it; isDragging means a drag from the source has passed
     * over a blank, so touchUp finishes the move. selectedState keeps the source pulsing.
     */
    private boolean isDragging = false,
            firstClick = true,
            secondClick = false,
            selectedState = false;

    /**
     * pathRow and pathCol hold the path coordinates of the latest route step; -1 marks a step with
     * no valid path position.
     */
    private int selectedRow = 0, selectedCol = 0, targetRow = 0, targetCol = 0, pathRow = -1, pathCol = -1;

    /**
     * Value pool for new cells: three 1s, two 2s, three 4s and one 8. It is shuffled in place, so
     * its first entries drive both the preview row and the next spawn. A shuffled draw of index 0
     * gives 1 or 4 with odds of 3/9 each, 2 with 2/9 and 8 with 1/9.
     */
    private ArrayList<Integer> nextValues = new ArrayList<>(Arrays.asList(1, 2, 4, 1, 4, 8, 1, 2, 4));

    /**
     * Run at the end of a selection pulse or a glow pulse while that pulse's flag is still set;
     * pulseSelectedCell and pulseActiveGlow attach them.
     */
    private Runnable cellPulseEndCallback = new UpdateRunnable(this);
    private Runnable glowPulseEndCallback = new GlowUpdateRunnable(this);

    /**
     * Centre of dragImage; render places the tail effect here while a route animates.
     */
    private float overlayX, overlayY;

    private int comboCount = 0, comboStep = 0;
    private long lastTurnTime = 0;
    private boolean userTurnActive = false;

    /**
     * Gate the drawing, in render, of the star effects over the user and computer score tabs.
     */
    boolean showUserGlow = false, showComputerGlow = false;

    long moveDelay = 200;

    private Image userGlow;

    /**
     * Start and end cells of the player's move. findAllNearestView and showLinkLine read destCell
     * after the route ends.
     */
    GameCell sourceCell, destCell;

    /**
     * Set as the last step of loadAssets. Until then, once the assets have finished loading,
     * render calls loadAssets on every frame and draws nothing else.
     */
    private boolean stageReady = false;
    private Image selectedActor;
    Stage stage;

    long robotTurnDelay = 0;

    TweenManager tweenManager;

    /**
     * Every place that schedules on mainTimer first calls cancel on the current instance and then
     * schedules on a fresh RenderThreadTimer, so each new request runs on a timer of its own once
     * the old one has been cancelled.
     */
    Timer mainTimer, auxTimer, delayTimer;
    private Timer animTimer;
    Timer turnTimer;

    SoundManager soundManager;

    int savedScore;


    /**
     * Queues textures, the atlas and the FreeType font on the AssetManager, and sets up timers,
     * tweens and sizes. Nothing loaded here is usable yet: render polls assetManager.update and
     * only then calls loadAssets to build the scene.
     */
    @Override
    public void create() {

        Logger.log("_FONT_LOAD onCreate() start");
        assetManager = new AssetManager();
        pathCells = new ArrayList<GameCell>();
        robotPathCells = new ArrayList<GameCell>();

        mainHandler = new Handler(Looper.getMainLooper());
        mainTimer = new RenderThreadTimer();
        auxTimer = new RenderThreadTimer();
        delayTimer = new RenderThreadTimer();
        animTimer = new RenderThreadTimer();

        soundManager = SoundManager.getInstance(Multiplayer_Playing.context);

        tweenManager = new TweenManager();
        // Tween.to works on Label and Image actors only after their accessors are registered, so
        // registration must come before any animation starts.
        Tween.registerAccessor(Label.class, new LabelAccessor());
        Tween.registerAccessor(Image.class, new ImageAccessor());

        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();

        // Must follow the width and height reads above, because getLargerScreenSide compares them.
        designScale = getLargerScreenSide();
        // The size matches the 14 entries of cellValues.
        cellSprites = new TextureRegionDrawable[14];

        batch = new SpriteBatch();
        assetManager.load("line.png", Texture.class);
        assetManager.load("block.png", Texture.class);
        stage = new Stage();

        assetManager.load("playingaset.atlas", TextureAtlas.class);

        if (mainTimer != null) {
            mainTimer.cancel();
        }
        // Replaces the timer created a few lines above and schedules RefreshTask on it after 100
        // ms.
        mainTimer = new RenderThreadTimer();
        mainTimer.schedule(new RefreshTask(this), 100);

        font = new BitmapFont();
        scoreFont = new BitmapFont();

        Logger.log("SW ==>> " + screenWidth);
        Logger.log("SH ==>> " + screenHeight);

        InternalFileHandleResolver resolver = new InternalFileHandleResolver();
        // The FreeType loaders must be registered before the .ttf is queued; otherwise the
        // AssetManager has no loader that makes a BitmapFont from that extension.
        assetManager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
        assetManager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));

        // poetsenone_regular
        FreetypeFontLoader.FreeTypeFontLoaderParameter defaultParameter = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        defaultParameter.fontFileName = "poetsenone_regular.ttf";
        // The font size scales with the long screen side; for example, it is 1920 * 50 / 1280 = 75
        // px on a 1920 px display.
        defaultParameter.fontParameters.size = scaleDp(50);
        defaultParameter.fontParameters.borderWidth = 1;
        defaultParameter.fontParameters.borderColor = Color.GRAY;
        defaultParameter.fontParameters.shadowColor = Color.GRAY;
        defaultParameter.fontParameters.shadowOffsetX = 1;
        defaultParameter.fontParameters.shadowOffsetY = 1;
        // The file name is also the asset key; loadAssets fetches the font with the same string.
        assetManager.load("poetsenone_regular.ttf", BitmapFont.class, defaultParameter);


        lineSprite = new Sprite();


        Logger.log("_FONT_LOAD onCreate() finished");
    }

    /**
     * Returns the larger of screenWidth and screenHeight, or either one when they are equal. Both
     * must be set first, or the result is 0.
     */
    public static int getLargerScreenSide() {

        return screenWidth <= screenHeight ? screenHeight : screenWidth;
    }

    // Scales a size given for a 1280 px design to the current screen.
    public static int scaleDp(int size) {
        // Uses integer arithmetic: multiplying first keeps precision, and the result is truncated.
        // On a 2340 px long side, scaleDp(90) is 210600 / 1280 = 164.
        return (designScale * size) / 1280;
    }

    /**
     * Called at the end of every rendered frame. It collects the non-blank cells and makes the
     * power button fully opaque once more than 10 cells are filled, half transparent otherwise;
     * for example, 11 filled cells give alpha 1.0.
     */
    void refreshFilledState() {

        filledCells.clear();

        for (int r = 0; r < rowCount; r++) {
            for (int c = 0; c < columnCount; c++) {

                // Only 0 is excluded, so a cell holding -1 also counts as filled here.
                if (cells[r][c].getValue() != 0) {

                    filledCells.add(cells[r][c]);
                }
            }
        }


        if (filledCells.size() > 10) {

            manyFilledCells = true;

            powerButton.getColor().a = 1.0f;

        } else {

            manyFilledCells = false;

            powerButton.getColor().a = 0.5f;
        }
    }

    /**
     * Runs once per frame in three phases. While assets load, it clears to a random color and
     * returns. Once they are loaded, it builds the scene through loadAssets until stageReady is
     * set. After that, it advances tweens, draws the stage, and then draws the particle effects
     * and the link line on top with the sprite batch.
     */
    @Override
    public void render() {
        try {

            // update loads a slice of the queued assets and returns true only when all of them are
            // done.
            if (!assetManager.update()) {
                Random random = new Random();
                float red = (float) (random.nextInt(100)) / 100;
                float green = (float) (random.nextInt(100)) / 100;
                float blue = (float) (random.nextInt(100)) / 100;
                Gdx.gl.glClearColor(red, green, blue, 1);
                Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

                return;
            }

            if (!stageReady || stage == null) {
                try {
                    // A failure here is logged and retried on the next frame, because stageReady
                    // stays false.
                    loadAssets();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            try {
                if (tweenManager != null) {
                    // Every Tween and Timeline in this class advances only here, so their
                    // completion callbacks, which drive the turn flow, fire from inside render.
                    tweenManager.update(Gdx.graphics.getDeltaTime());
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            Gdx.gl.glClearColor(0, 0, 0, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            if (stage != null) {
				stage.act();
                stage.draw();
            }
            // The batch is drawn after the stage, so trails, stars and the link line appear above
            // all actors.
            batch.begin();

            if (pathAnimating) {


                overlayX = dragImage.getX() + dragImage.getWidth() / 2f;
                overlayY = dragImage.getY() + dragImage.getHeight() / 2f;

                // The tail follows the moving dragImage each frame; reset restarts it when its
                // particles run out, so the trail lasts for the whole route.
                tailEffect.setPosition(overlayX, overlayY);
                tailEffect.update(Gdx.graphics.getDeltaTime());
                tailEffect.draw(batch);

                if (tailEffect.isComplete()) {
                    tailEffect.reset();
                }
            }

            if (showUserGlow) {
                userStarEffect.update(Gdx.graphics.getDeltaTime());
                userStarEffect.draw(batch);
                if (userStarEffect.isComplete()) {
                    userStarEffect.reset();
                }
            }

            if (showComputerGlow) {

                computerStarEffect.update(Gdx.graphics.getDeltaTime());
                computerStarEffect.draw(batch);
                if (computerStarEffect.isComplete()) {
                    computerStarEffect.reset();
                }
            }

            if (showLine) {

                // showLinkLine positions both sprites before it raises showLine.
                lineSprite.draw(batch);
                blockSprite.draw(batch);
            }

            batch.end();

            // Touch is enabled only after the first complete frame of the built scene.
            if (!initialized) {
                initialized = true;
                touchEnabled = true;
            }

            // Needs powerButton, so it cannot run before loadAssets has finished.
            refreshFilledState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inclusive on both ends: randomInRange(1, 40) is nextInt(40) + 1, giving 1 to 40.
     */
    private int randomInRange(int min, int max) {
        Random random = new Random();
        return random.nextInt((max - min) + 1) + min;
    }

    /**
     * Returns the game to a fresh start. It clears all input and turn flags, blanks every board
     * cell and hides its ghost, fills five random cells, restores the preview row, zeroes both the
     * displayed and the stored total scores, gives the turn glow to the user and saves.
     */
    public void resetGame() {

        Logger.log(" ====================== reset all the data ====================== ");

        isDragging = false;
        firstClick = true;
        secondClick = false;
        hasMatch = false;
        needsRecheck = false;
        manyFilledCells = false;

        if (powerButton != null) {
            powerButton.getColor().a = 0.5f;
        }

        showLine = false;
        touchEnabled = true;
        undoEnabled = false;
        pathAnimating = false;
        selectedState = false;
        pathRow = -1;
        pathCol = -1;
        selectedRow = 0;
        selectedCol = 0;
        targetRow = 0;
        targetCol = 0;
        comboCount = 0;
        comboStep = 0;
        lastTurnTime = 0;
        userTurnActive = false;
        showUserGlow = false;
        showComputerGlow = false;

        try {

            // The try block logs an exception raised while the board arrays are not yet built.
            for (int r = 0; r < rowCount; r++) {
                for (int c = 0; c < columnCount; c++) {

                    if (cells[r][c] != null && ghostCells[r][c] != null) {
                        cells[r][c].setValue(0);
                        ghostCells[r][c].setVisible(false);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // May start merge animations, because randomizeBoard ends with resolveUserMatches and the
        // random start can already contain a group of four or more.
        randomizeBoard();

        // Restores the preview cells from the current order of the pool.
        for (int i = 0; i < nextCells.length; i++) {
            if (nextCells[i] != null) {
                nextCells[i].setValue(nextValues.get(i));
            }
        }

        pathAnimating = false;

        if (dragImage != null) {

            dragImage.setVisible(false);
        }

        if (highlightImage != null) {
            highlightImage.setVisible(false);
        }

        if (computerScoreText != null) {
            computerScoreText.setText("0");
        }

        if (userScoreText != null) {
            userScoreText.setText("0");
        }

        PreferenceManager.setUserTotalScore(0);
        PreferenceManager.setComputerTotalScore(0);

        activeGlow = userGlow;
        highlightActive = true;
        // moveGlowToUser also sets touchEnabled, which hands the turn to the player.
        moveGlowToUser();
        pulseActiveGlow();

        // saveGame parses the score labels, which were just set to "0"; they must hold plain
        // integers at this point.
        saveGame();
    }

    /**
     * Numbers the 40 board cells 1 to 40 in row-major order and fills the cells whose numbers
     * pickRandomValues drew, each with the first value of a freshly shuffled pool. The number is r
     * * 5 + c + 1, so drawing 17 fills cells[3][1].
     */
    private void randomizeBoard() {


        ArrayList<Integer> values = pickRandomValues();
        int no = 1;
        for (int r = 0; r < rowCount; r++) {
            for (int c = 0; c < columnCount; c++) {


                if (values.size() >= 0) {
                    // The pool is shuffled for every cell visited, not only for the filled ones,
                    // so each filled cell gets an independent draw from it.
                    Collections.shuffle(nextValues);
                    Collections.shuffle(nextValues);
                    int value = nextValues.get(0);

                    if (values.contains(no)) {
                        if (cells[r][c] != null) {
                            cells[r][c].setValue(value);
                        }
                        // The cast to Integer makes remove delete the matching element rather than
                        // the element at that index.
                        values.remove(((Integer) no));
                    }
                    no++;
                }


            }
        }

        // Any group of four or more in the random start is merged right away.
        resolveUserMatches();
        values.clear();
    }

    /**
     * Draws random slot numbers in 1..40 until randomValueCount distinct ones are collected.
     * Duplicates are discarded, and the loop ends because 40 exceeds 5.
     */
    private ArrayList<Integer> pickRandomValues() {

        ArrayList<Integer> valueList = new ArrayList<>();

        while (valueList.size() < randomValueCount) {

            int number = randomInRange(1, 40);
            if (!valueList.contains(number)) {

                valueList.add(number);
            }
        }

        return valueList;
    }

    /**
     * Builds the whole scene once the AssetManager is done: sprites, atlas regions, fonts, HUD
     * images and labels, the 40 board cells with their ghosts and neighbour links, the preview
     * row, particle effects and overlay images. It then hands input to this class and restores or
     * saves the game. render keeps calling it until stageReady is set at its end.
     */
    private void loadAssets() {


        Logger.log("_FONT_LOAD init started");

        lineSprite = new Sprite(assetManager.get("line.png", Texture.class));
        blockSprite = new Sprite(assetManager.get("block.png", Texture.class));


        // GameCell reads its sprites from this static atlas, so it must be set before any cell
        // below is constructed.
        atlas = GameCell.atlas = assetManager.get("playingaset.atlas", TextureAtlas.class);

        for (int i = 0; i < cellSprites.length; i++) {

            // Region names are the value strings; for example, the value 64 uses the region "64".
            cellSprites[i] = new TextureRegionDrawable(atlas.findRegion("" + cellValues.get(i)));
        }

        Logger.log("_FONT_LOAD : font started");

        font = assetManager.get("poetsenone_regular.ttf", BitmapFont.class);
        // Both fonts share the one loaded FreeType font; the two label styles differ only in
        // color.
        scoreFont = font;
        Logger.log("_FONT_LOAD : font ended");


        cells = new GameCell[rowCount][columnCount];
        ghostCells = new GameCell[rowCount][columnCount];
        nextCells = new GameCell[nextCellCount];

        Random rand = new Random();

        backgroundImage = new Image(atlas.findRegion("bg"));
        backgroundImage.setSize(screenWidth, screenHeight);
        stage.addActor(backgroundImage);

        backButton = new Image(atlas.findRegion("back_btn"));
        backButton.setSize(scaleDp(90), scaleDp(90));
        backButton.setPosition(scaleDp(10), screenHeight - scaleDp(100));
        stage.addActor(backButton);

        undoButton = new Image(atlas.findRegion("undo_btn1"));
        undoButton.setSize(scaleDp(90), scaleDp(90));
        undoButton.setPosition(screenWidth - scaleDp(100), screenHeight - scaleDp(100));
        stage.addActor(undoButton);
        undoButton.setVisible(false);

        // These textures are loaded directly from files instead of through the AssetManager.
        userTab = new Image(new Texture(Gdx.files.internal("user_tab.png")));
        userTab.setSize(scaleDp(200), scaleDp(105));
        userTab.setPosition((screenWidth / 2) - scaleDp(200), screenHeight - scaleDp(220));
        stage.addActor(userTab);

        computerScore = new Image(new Texture(Gdx.files.internal("computer_score.png")));
        computerScore.setSize(scaleDp(199), scaleDp(105));
        computerScore.setPosition((screenWidth / 2), screenHeight - scaleDp(220));
        stage.addActor(computerScore);

        userGlow = new Image(new Texture(Gdx.files.internal("user_glow.png")));
        userGlow.setSize(scaleDp(105), scaleDp(105));
        // The glow sits one scaled tab width of 105 to the left of the user tab; moveGlowToUser
        // returns it to this same spot.
        userGlow.setPosition(userTab.getX() - scaleDp(105), screenHeight - scaleDp(220));
        userGlow.setOrigin(Align.center);
        stage.addActor(userGlow);

        userTabHighlight = new Image(new Texture(Gdx.files.internal("user_tab1.png")));
        userTabHighlight.setSize(scaleDp(105), scaleDp(105));
        userTabHighlight.setPosition(userTab.getX() - scaleDp(105), screenHeight - scaleDp(220));
        stage.addActor(userTabHighlight);

        computerTab = new Image(new Texture(Gdx.files.internal("computer_tab1.png")));
        computerTab.setSize(scaleDp(105), scaleDp(105));
        // Placed just right of the computer score image; moveGlowToComputer moves the glow here.
        computerTab.setPosition((computerScore.getX() + computerScore.getWidth()), screenHeight - scaleDp(220));
        stage.addActor(computerTab);

        powerButton = new Image(atlas.findRegion("power_btn"));
        powerButton.setSize(scaleDp(90), scaleDp(90));
        powerButton.setPosition(screenWidth - scaleDp(100), screenHeight - scaleDp(100));
        // Starts half transparent; refreshFilledState makes it opaque once more than 10 cells are
        // filled.
        powerButton.getColor().a = 0.5f;
        stage.addActor(powerButton);

        labelStyle = new Label.LabelStyle();
        labelStyle.font = font;
        labelStyle.fontColor = Color.WHITE;

        titleStyle = new Label.LabelStyle();
        titleStyle.font = scoreFont;
        titleStyle.fontColor = Color.BLACK;


        scoreLabel = new GlyphLayout();
        scoreLabel.setText(scoreFont, "SCORE : ");
        float scorew = scoreLabel.width;
        float scoreh = scoreLabel.height;

        scoreValueLabel = new GlyphLayout();
        scoreValueLabel.setText(font, "0");
        float scoreValueW = scoreValueLabel.width;
        float scoreValueH = scoreValueLabel.height;

        nextLabel = new GlyphLayout();
        nextLabel.setText(font, "Next : ");
        float nextW = nextLabel.width;
        float nextH = nextLabel.height;

        powerButton.getX();
        backButton.getWidth();
        backButton.getX();
        backButton.getWidth();
        backButton.getX();
        scaleDp(10);

        computerScoreText = new Label("0", labelStyle);
        // Each score label is a scaled 205 wide and centered, one on each side of the screen
        // midpoint, over the score images.
        computerScoreText.setSize(scaleDp(205), computerScore.getHeight());
        computerScoreText.setPosition(screenWidth / 2, computerScore.getY());
        computerScoreText.setAlignment(Align.center);

        stage.addActor(computerScoreText);


        userScoreText = new Label("0", labelStyle);
        userScoreText.setSize(scaleDp(205), userTab.getHeight());
        userScoreText.setPosition((screenWidth / 2) - scaleDp(205), userTab.getY());
        userScoreText.setAlignment(Align.center);

        stage.addActor(userScoreText);

        cellStartY = scaleDp(100);
        int cellWidth = scaleDp(125), cellHeight = scaleDp(108), spacing = scaleDp(8);

        int i = 0, j = 0;

        // Walks the 16 x 5 layout and assigns each live slot to the next board index in row-major
        // order. i advances after every five cells, so layout rows 2k and 2k + 1 become board row
        // k. For example, layout row 0 gives slots 1 and 3 as cells[0][0] and cells[0][1], and
        // layout row 1 gives slots 0, 2 and 4 as cells[0][2] to cells[0][4].
        for (int r = 0; r < 16; r++) {
            for (int c = 0; c < 5; c++) {

                if (layoutMask[r][c] == -1) {
                    continue;
                }

                cells[i][j] = new GameCell(atlas.findRegion("" + 0), rowMap[r][c], columnMap[r][c], i, j);
                allCells.add(cells[i][j]);

                // Ghosts get the same constructor arguments as their board cells, so
                // findGhostCellByName finds the ghost for a board cell's name.
                ghostCells[i][j] = new GameCell(atlas.findRegion("" + 0), rowMap[r][c], columnMap[r][c], i, j);
                ghostCellList.add(ghostCells[i][j]);

                j++;
                if (j >= columnCount) {
                    i++;
                    j = 0;
                }
            }
            Logger.log(" ");
        }

        // Places the cells. Rows go up from a scaled 100 by cell height plus spacing, columns step
        // by width minus three spacings so that neighbours overlap, and odd columns drop by half a
        // cell. With designScale 1280 and a 720 px width, cellStartX is 360 - 505 / 2 - 16 = 92,
        // then 193, 294, 395 and 496, and rows start at y = 100, 216, 332.
        for (int r = 0; r < rowCount; r++) {

            cellStartX = (screenWidth / 2) - (columnCount * (cellWidth - (3 * spacing)) / 2);
            cellStartX -= spacing * 2;

            for (int c = 0; c < columnCount; c++) {

                int offsetY = cellStartY;

                if (c % 2 != 0) {
                    offsetY -= cellHeight / 2;
                }

                cells[r][c].setSize(cellWidth, cellHeight);
                cells[r][c].setPosition(cellStartX, offsetY);

                ghostCells[r][c].setSize(cellWidth, cellHeight);
                ghostCells[r][c].setPosition(cellStartX, offsetY);

                // Runs only after the first loop has put all 40 cells into allCells, which
                // linkNeighbors searches.
                linkNeighbors(cells[r][c]);
                stage.addActor(cells[r][c]);
                // Each ghost is added after its board cell, so it draws on top of that cell when
                // shown.
                stage.addActor(ghostCells[r][c]);
                ghostCells[r][c].setVisible(false);

                cellStartX += cellWidth - (spacing * 3);

            }

            Logger.log(" ");
            cellStartY += cellHeight + (spacing * 1);
        }

        // Runs before nextCells is created below; the starting values come from nextValues
        // directly.
        randomizeBoard();

        // Width of the whole preview row: four cells 65 wide, the label text and three gaps of 5.
        float nextWidth = (scaleDp(65) * nextCells.length) + nextW + scaleDp(5) * (nextCellCount - 1);

        nextTitleText = new Label("Next : ", titleStyle);
        nextTitleText.setSize(nextW, scaleDp(56));
        // screenWidth - (screenWidth - nextWidth) / 2 - nextWidth equals (screenWidth - nextWidth)
        // / 2, which centers the row horizontally.
        nextTitleText.setPosition(screenWidth - (screenWidth - nextWidth) / 2f - nextWidth, screenHeight - scaleDp(70));
        nextTitleText.setOrigin(Align.center);

        stage.addActor(nextTitleText);

        float nextCellWidth = scaleDp(65), nextCellHeight = scaleDp(56), nextGap = scaleDp(5);

        float nextX = nextTitleText.getX() + nextW;

        for (int c = 0; c < nextCells.length; c++) {

            nextCells[c] = new GameCell(atlas.findRegion("" + 0));

            nextCells[c].setSize(nextCellWidth, nextCellHeight);
            nextCells[c].setPosition(nextX, screenHeight - scaleDp(75));
            nextCells[c].setValue(nextValues.get(c));
            stage.addActor(nextCells[c]);

            nextX += nextCellWidth + nextGap;
        }

        tailEffect = new ParticleEffect();
        tailEffect.load(Gdx.files.internal("tail.part"), Gdx.files.internal(""));
        tailEffect.setPosition(0f, 0f);

        float tailSize = scaleDp(55);
        // The emitter scales come from scaled sizes, so the trail thickness follows the screen;
        // the effect file must define at least two emitters.
        tailEffect.getEmitters().get(0).getXScale().setHigh(tailSize);

        float tailWidth = scaleDp(22);
        tailEffect.getEmitters().get(1).getXScale().setHigh(tailWidth);

        tailEffect.start();


        userStarEffect = new ParticleEffect();
        userStarEffect.load(Gdx.files.internal("star.part"), Gdx.files.internal(""));
        userStarEffect.setPosition(userTab.getX() + userTab.getWidth() / 2f, userTab.getY() + userTab.getHeight() / 2f);
        userStarEffect.start();

        computerStarEffect = new ParticleEffect();
        computerStarEffect.load(Gdx.files.internal("star.part"), Gdx.files.internal(""));
        computerStarEffect.setPosition(computerScore.getX() + computerScore.getWidth() / 2f, computerScore.getY() + computerScore.getHeight() / 2f);
        computerStarEffect.start();


        dragImage = new Image(atlas.findRegion("0"));
        // Half of a scaled 138 x 119, so the moving copy is smaller than a board cell.
        // highlightImage has the same size, which lets the code center dragImage using
        // highlightImage's size.
        dragImage.setSize(scaleDp(138) / 2, scaleDp(119) / 2);
        dragImage.setPosition(0, 0);
        stage.addActor(dragImage);
        pathAnimating = false;
        dragImage.setVisible(false);

        highlightImage = new Image(atlas.findRegion("0"));
        highlightImage.setSize(scaleDp(138) / 2, scaleDp(119) / 2);
        highlightImage.setPosition(0, 0);
        stage.addActor(highlightImage);
        highlightImage.setVisible(false);

        mergePointsLabel = new Label("0", labelStyle);
        mergePointsLabel.setSize(scoreValueW, scoreValueH);
        mergePointsLabel.setPosition(0, 0);
        mergePointsLabel.setOrigin(Align.center);
        stage.addActor(mergePointsLabel);
        mergePointsLabel.setVisible(false);

        awardPointsLabel = new Label("0", labelStyle);
        awardPointsLabel.setSize(scoreValueW, scoreValueH);
        awardPointsLabel.setPosition(0, 0);
        awardPointsLabel.setOrigin(Align.center);
        stage.addActor(awardPointsLabel);
        awardPointsLabel.setVisible(false);

        userBonusLabel = new Label("0", labelStyle);
        userBonusLabel.setSize(scoreValueW, scoreValueH);
        userBonusLabel.setPosition(0, 0);
        userBonusLabel.setOrigin(Align.center);
        stage.addActor(userBonusLabel);
        userBonusLabel.setVisible(false);

        computerBonusLabel = new Label("0", labelStyle);
        computerBonusLabel.setSize(scoreValueW, scoreValueH);
        computerBonusLabel.setPosition(0, 0);
        computerBonusLabel.setOrigin(Align.center);
        stage.addActor(computerBonusLabel);
        computerBonusLabel.setVisible(false);


        try {
            PathFinder.init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // touchDown, touchDragged and touchUp start receiving board input only from here.
        Gdx.input.setInputProcessor(this);
        activeGlow = userGlow;
        highlightActive = true;
        pulseActiveGlow();

        // Stops render from calling loadAssets again.
        stageReady = true;

        // When the Multiplayer_Playing handler is set, it is sent message code 123 after setup.
        if (Multiplayer_Playing.mHandler != null) {

            Message m = new Message();
            m.what = 123;
            Multiplayer_Playing.mHandler.sendMessage(m);
        } else {

            Logger.log("_FONT_LOAD init ended");
        }

        // A stored game is restored into the cells just built; otherwise the fresh board is
        // written, so a save exists after setup.
        if (PreferenceManager.isGameSaved()) {
            loadSavedGame();
        } else {
            saveGame();
        }
    }

    /**
     * One merge found by a resolve pass: the moves for each ghost in the group and the board cell
     * they converge on, which keeps its value.
     */
    private class MoveGroup {

        private ArrayList<CellMove> moves;
        private GameCell source;

        MoveGroup(ArrayList<CellMove> moves, GameCell source) {
            this.moves = moves;
            this.source = source;
        }

        ArrayList<CellMove> getMoves() {
            return moves;
        }

        GameCell getSource() {
            return source;
        }
    }

    /**
     * Tween targets for one ghost in a merge: a rotation, and the x and y of the cell the group
     * converges on. animateGroupMerge passes the three numbers in that order.
     */
    class CellMove {

        private GameCell cell;
        private float rotation, x, y;

        private CellMove(GameCell cell, float rotation, float x, float y) {

            this.cell = cell;
            this.rotation = rotation;
            this.x = x;
            this.y = y;
        }

        public GameCell getCell() {
            return cell;
        }

        public float getRotation() {
            return rotation;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

    }

    /**
     * Base for tween callbacks that must remember which cell they belong to.
     */
    abstract class CellCallback implements TweenCallback {

        private GameCell cell;

        CellCallback(GameCell cell) {
            this.cell = cell;
        }

        public GameCell getCell() {
            return cell;
        }
    }

    /**
     * Short press feedback on pendingButton: it grows to 1.1 over 0.1 s and settles at 0.95 over
     * 0.1 s. pendingButton must be set first, as touchUp does before calling this.
     */
    final void pulsePendingButton() {

        pendingButton.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.10f),
                Actions.scaleTo(0.95f, 0.95f, 0.10f)));
    }

    /**
     * The button that the next pulsePendingButton call animates.
     */
    Image pendingButton;

    /**
     * Handles taps in two states. In the firstClick state, a tap on a filled cell selects it and
     * starts its pulse, and every first-state tap rebuilds freeCoords. In the secondClick state, a
     * tap on a blank cell starts the move along a route, a tap on another filled cell moves the
     * selection there, and a tap on a -1 cell is ignored. It returns true whether or not a cell
     * was hit.
     */
    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {

        Logger.log("inputting data ;; ======================  >>>>>>");
        Logger.log(">>>>> isTouch  ::" + touchEnabled);

        if (touchEnabled) {

            Logger.log(">>>>> firstClick :: " + firstClick);

            if (firstClick) {
                for (int i = 0; i < rowCount; i++) {
                    for (int j = 0; j < columnCount; j++) {

                        // Input y counts from the top while actors count from the bottom, so y is
                        // flipped: on a 1280 px tall screen, a touch at y = 200 tests stage y
                        // 1080. Edges are inclusive and cells overlap, so the scan keeps going and
                        // the last matching cell in row-major order becomes the selection.
                        if (cells[i][j].getX() <= x && cells[i][j].getY() <= (screenHeight - y) &&
                                cells[i][j].getWidth() + cells[i][j].getX() >= x &&
                                cells[i][j].getHeight() + cells[i][j].getY() >= (screenHeight - y)) {

                            if (cells[i][j].getValue() != 0 && cells[i][j].getValue() != -1) {

                                firstClick = false;
                                secondClick = true;
                                selectedRow = sourceRow = cells[i][j].getRow();
                                selectedCol = sourceCol = cells[i][j].getColumn();
                                sourceCell = cells[i][j];

                                float offsetX = sourceCell.getX() +
                                        (sourceCell.getWidth() / 2) - (highlightImage.getWidth() / 2);
                                float offsetY = sourceCell.getY() +
                                        (sourceCell.getHeight() / 2) - (highlightImage.getHeight() / 2);

                                // The highlight copy takes the source's sprite and is centered on
                                // the source; dragImage starts from the same point, so a route
                                // animation begins there.
                                highlightImage.setDrawable(cellSprites[cellValues.indexOf(sourceCell.getValue())]);
                                highlightImage.setPosition(offsetX, offsetY);
                                dragImage.setPosition(offsetX, offsetY);

                                overlayX = dragImage.getX() + dragImage.getWidth() / 2f;
                                overlayY = dragImage.getY() + dragImage.getHeight() / 2f;

                                selectedActor = cells[i][j];
                                selectedState = true;
                                // Starts the looping pulse that clearSelection stops.
                                pulseSelectedCell();
                            }
                        }
                    }
                }

                // Rebuilt after every first-state tap, even one that missed all filled cells, so
                // freeCoords is ready for the route search that a later tap or drag starts.
                freeCoords = new ArrayList<>();

                for (int i = 0; i < 16; i++) {
                    for (int j = 0; j < columnCount; j++) {

                        GameCell cell = findCellByName(i + "_" + j);

                        if (cell != null) {

                            if (cell.getValue() != 0 && cell != sourceCell) {

                                int[] coord = {cell.getRow(), cell.getColumn()};
                                freeCoords.add(coord);
                            }

                        } else {

                            int[] coord = {i, j};
                            freeCoords.add(coord);
                        }

                    }
                }

            } else if (secondClick) {


                Logger.log(">>>>> secondClick" + secondClick);

                for (int i = 0; i < rowCount; i++) {
                    for (int j = 0; j < columnCount; j++) {

                        if (cells[i][j].getX() <= x && cells[i][j].getY() <= (screenHeight - y) &&
                                cells[i][j].getWidth() + cells[i][j].getX() >= x &&
                                cells[i][j].getHeight() + cells[i][j].getY() >= (screenHeight - y)) {

                            // Choosing a blank ends the selection. Touch stays locked until
                            // something re-enables it, as animatePath does when no route exists.
                            if (cells[i][j].getValue() == 0) {
                                touchEnabled = false;
                                firstClick = true;
                                secondClick = false;
                                targetRow = cells[i][j].getRow();
                                targetCol = cells[i][j].getColumn();
                                destCell = cells[i][j];

                                animatePath();
                                clearSelection();


                            } else if (cells[i][j].getValue() == 0 || cells[i][j].getValue() == -1) {

                            } else {
								// Stops the old pulse before selecting the new source and
								// rebuilding freeCoords for it.
								clearSelection();
                                firstClick = false;
                                secondClick = true;
                                selectedRow = sourceRow = cells[i][j].getRow();
                                selectedCol = sourceCol = cells[i][j].getColumn();
                                sourceCell = cells[i][j];

                                float offsetX = sourceCell.getX() +
                                        (sourceCell.getWidth() / 2) - (highlightImage.getWidth() / 2);
                                float offsetY = sourceCell.getY() +
                                        (sourceCell.getHeight() / 2) - (highlightImage.getHeight() / 2);

                                highlightImage.setDrawable(cellSprites[cellValues.indexOf(sourceCell.getValue())]);
                                highlightImage.setPosition(offsetX, offsetY);
                                dragImage.setPosition(offsetX, offsetY);

                                overlayX = dragImage.getX() + dragImage.getWidth() / 2f;
                                overlayY = dragImage.getY() + dragImage.getHeight() / 2f;

                                selectedActor = cells[i][j];
                                selectedState = true;
                                pulseSelectedCell();

                                freeCoords = new ArrayList<>();

                                for (int i2 = 0; i2 < 16; i2++) {
                                    for (int j2 = 0; j2 < columnCount; j2++) {

                                        GameCell cell = findCellByName(i2 + "_" + j2);

                                        if (cell != null) {

                                            if (cell.getValue() != 0 && cell != sourceCell) {

                                                int[] coord = {cell.getRow(), cell.getColumn()};
                                                freeCoords.add(coord);
                                            }
                                        } else {

                                            int[] coord = {i2, j2};
                                            freeCoords.add(coord);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }


            }
        }

        return true;
    }

    /**
     * While a source is selected, dragging over a blank cell switches to drag mode and shows the
     * highlight copy centered on that blank. Dragging over filled cells changes nothing.
     */
    @Override
    public boolean touchDragged(int x, int y, int pointer) {

        Logger.log("touchDragged   isTouch  : " + touchEnabled);

        if (touchEnabled) {


            Logger.log("touchDragged   !firstClick  : " + !firstClick);

            if (!firstClick) {


                for (int i = 0; i < rowCount; i++) {
                    for (int j = 0; j < columnCount; j++) {


                        if (cells[i][j].getX() <= x && cells[i][j].getY() <= (screenHeight - y) &&
                                cells[i][j].getWidth() + cells[i][j].getX() >= x &&
                                cells[i][j].getHeight() + cells[i][j].getY() >= (screenHeight - y)) {

                            Logger.log("touchDragged   in if : ");

                            Logger.log("touchDragged   in cells[" + i + "][" + j + "].getValue() : " + cells[i][j].getValue());

                            if (cells[i][j].getValue() == 0) {

                                // Clearing secondClick is what lets touchUp, rather than a second
                                // tap, complete the move.
                                secondClick = false;
                                isDragging = true;

                                float offsetX = cells[i][j].getX() +
                                        (cells[i][j].getWidth() / 2) - (highlightImage.getWidth() / 2);
                                float offsetY = cells[i][j].getY() +
                                        (cells[i][j].getHeight() / 2) - (highlightImage.getHeight() / 2);

                                highlightImage.setPosition(offsetX, offsetY);
                                highlightImage.setVisible(true);
                            }
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Handles button releases and drag completion. The back button is checked even while touch is
     * locked; the power button and drag completion are checked only while touchEnabled is set.
     * Both buttons ignore a tap within 300 ms of the last one and run their task 300 ms later on a
     * fresh mainTimer.
     */
    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {

        Logger.log("touchUp    isTouch : " + touchEnabled);

        // Uses the same flipped-y, inclusive hit test as the cells.
        if (backButton.getX() <= x && backButton.getY() <= (screenHeight - y) &&
                backButton.getWidth() + backButton.getX() >= x &&
                backButton.getHeight() + backButton.getY() >= (screenHeight - y)) {

            Logger.log(">>>>>>>>>>>>>>    clik at ==> back_btn");
            if (SystemClock.elapsedRealtime() - lastClickTime <= 300) {
                return true;
            }
            pendingButton = backButton;
            pulsePendingButton();
            if (mainTimer != null) {
                mainTimer.cancel();
            }
            mainTimer = new RenderThreadTimer();
            mainTimer.schedule(new DashboardRefreshTask(this), 300);

            lastClickTime = SystemClock.elapsedRealtime();

        } else if (touchEnabled) {
            if (powerButton.getX() <= x && powerButton.getY() <= (screenHeight - y) &&
                    powerButton.getWidth() + powerButton.getX() >= x &&
                    powerButton.getHeight() + powerButton.getY() >= (screenHeight - y)) {

                if (SystemClock.elapsedRealtime() - lastClickTime <= 300) {
                    return true;
                }

                if (mainTimer != null) {
                    mainTimer.cancel();
                }
                mainTimer = new RenderThreadTimer();
                mainTimer.schedule(new PowerButtonTask(this), 300);

                lastClickTime = SystemClock.elapsedRealtime();
            }

            Logger.log("touchUp   in  isDrag : " + isDragging);
            Logger.log("touchUp   in  !secondClick : " + !secondClick);

            // isDragging is read only once, here. The scan below clears it for every missed cell,
            // yet a later cell under the finger still completes the move, because the flag is not
            // checked again inside the loop.
            if (!secondClick && isDragging) {


                for (int i = 0; i < rowCount; i++) {
                    for (int j = 0; j < columnCount; j++) {


                        if (cells[i][j].getX() <= x && cells[i][j].getY() <= (screenHeight - y) &&
                                cells[i][j].getWidth() + cells[i][j].getX() >= x &&
                                cells[i][j].getHeight() + cells[i][j].getY() >= (screenHeight - y)) {

                            Logger.log("touchUp   in  if : ");

                            firstClick = true;

                            // Releasing over a blank starts the route animation. Releasing over a
                            // filled cell cancels the drag and, together with clearSelection
                            // below, the selection.
                            if (cells[i][j].getValue() == 0) {

                                Logger.log("touchUp   in cells[i][j].getValue() if : ");

                                targetRow = cells[i][j].getRow();
                                targetCol = cells[i][j].getColumn();
                                destCell = cells[i][j];
                                isDragging = false;

                                pathAnimating = false;
                                touchEnabled = false;
                                highlightImage.setVisible(false);
                                animatePath();
                            } else {

                                Logger.log("touchUp   in cells[i][j].getValue() else : ");

                                isDragging = false;
                            }

                            clearSelection();

                        } else {

                            Logger.log("touchUp   in  else : ");
                            firstClick = true;
                            isDragging = false;
                            highlightImage.setVisible(false);
                        }
                        // Runs for each scanned cell, so after the scan secondClick is false and
                        // the next tap starts from the first state.
                        secondClick = false;
                    }
                }
            }
        }


        return true;
    }

    /**
     * Clearing selectedState first keeps pulseSelectedCell from chaining another pulse.
     * clearActions stops the running pulse, and the cell eases back to scale 1 over 0.5 s.
     */
    private void clearSelection() {
        selectedState = false;
        if (selectedActor != null) {
            selectedActor.clearActions();
            selectedActor.addAction(Actions.scaleTo(1.0f, 1.0f, 0.5f));
        }
    }

    /**
     * Shows a line sprite from the centre of sourceCell to the centre of destCell, with the block
     * sprite on its midpoint, and raises showLine; ResetFlagTask runs 500 ms later on a fresh
     * mainTimer. Both cells must be set.
     */
    private void showLinkLine() {

        float lineWidth = scaleDp(20);

        float sx = (int) (sourceCell.getX() + (sourceCell.getWidth() / 2f));
        float sy = (int) (sourceCell.getY() + (sourceCell.getHeight() / 2f));

        float ex = (int) (destCell.getX() + (destCell.getWidth() / 2f));
        float ey = (int) (destCell.getY() + (destCell.getHeight() / 2f));

        float w = Math.abs(sy - ey);

        // The line's length is the straight distance between the two centres. Its origin is its
        // bottom middle, so it grows out from the source.
        float h = (float) Math.sqrt(Math.pow((ex - sx), 2) + Math.pow((ey - sy), 2));


        lineSprite.setSize(lineWidth, h);
        lineSprite.setPosition(sx - lineWidth / 2, sy);

        blockSprite.setSize(scaleDp(100), scaleDp(100));
        blockSprite.setPosition(((sx + ex) / 2f) - scaleDp(50), ((sy + ey) / 2f) - scaleDp(50));
        blockSprite.setOrigin(blockSprite.getWidth() / 2f, 0);


        // The rotation turns the upward-pointing sprite toward the target. For a target straight
        // above, (ey - sy) / 0 is +Infinity, atan gives 90 and theta is 0. For a target 200 px to
        // the right, 0 / -200 gives atan 0 and theta 90; then sx - ex < 0 subtracts 180 to give
        // -90, a clockwise turn that points right.
        double theta = 90 - (Math.toDegrees(Math.atan((ey - sy) / (sx - ex))));
        theta = (sx - ex) < 0 ? (theta - 180) : theta;

        lineSprite.setRotation((float) theta);
        lineSprite.setOrigin(lineSprite.getWidth() / 2f, 0);

        showLine = true;
        if (mainTimer != null) {
            mainTimer.cancel();
        }
        mainTimer = new RenderThreadTimer();
        mainTimer.schedule(new ResetFlagTask(this), 500);
    }

    @Override
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    /**
     * Plays one pulse of the selected cell: to 1.1 over 0.5 s, then to 0.95 over 0.5 s. While
     * selectedState is set, cellPulseEndCallback is attached at the end; without it, the pulse
     * plays once.
     */
    final void pulseSelectedCell() {
        if (selectedState) {
            selectedActor.addAction(Actions.sequence(
                    Actions.scaleTo(1.1f, 1.1f, 0.5f),
                    Actions.scaleTo(0.95f, 0.95f, 0.5f),
                    Actions.run(cellPulseEndCallback)));
        } else {
            selectedActor.addAction(Actions.sequence(
                    Actions.scaleTo(1.1f, 1.1f, 0.5f),
                    Actions.scaleTo(0.95f, 0.95f, 0.5f)));
        }
    }

    /**
     * Hands the turn away from the player: locks touch and turns the glow 180 degrees next to the
     * computer tab.
     */
    final void moveGlowToComputer() {
        touchEnabled = false;
        if (userGlow != null) {
            userGlow.setRotation(180.0f);
            userGlow.setPosition(computerTab.getX(), screenHeight - scaleDp(220));
        }
    }

    /**
     * Plays one glow pulse on activeGlow, to 1.2 and back to 0.95 over 0.5 s each.
     * glowPulseEndCallback is attached at the end only while highlightActive is set. Nothing
     * happens when no glow is active.
     */
    final void pulseActiveGlow() {

        if (highlightActive && activeGlow != null) {

            activeGlow.addAction(Actions.sequence(
                    Actions.scaleTo(1.2f, 1.2f, 0.5f),
                    Actions.scaleTo(0.95f, 0.95f, 0.5f),
                    Actions.run(glowPulseEndCallback)));
        } else if (activeGlow != null) {

            activeGlow.addAction(Actions.sequence(
                    Actions.scaleTo(1.2f, 1.2f, 0.5f),
                    Actions.scaleTo(0.95f, 0.95f, 0.5f)));
        }
    }

    /**
     * Gives the turn back to the player: enables touch and returns the glow, unrotated, to the
     * left of the user tab.
     */
    final void moveGlowToUser() {
        touchEnabled = true;
        if (userGlow != null) {
            userGlow.setRotation(0.0f);
            userGlow.setPosition(userTab.getX() - scaleDp(105), screenHeight - scaleDp(220));
        }
    }

    /**
     * Locks touch and runs TurnDelayTask after 500 ms on a new turnTimer, cancelling any pending
     * one first.
     */
    final void scheduleTurnDelay() {
        touchEnabled = false;
        if (turnTimer != null) {
            turnTimer.cancel();
            turnTimer = null;
        }
        turnTimer = new RenderThreadTimer();
        turnTimer.schedule(new TurnDelayTask(this), 500);
    }

    /**
     * Clearing highlightActive stops the pulse from chaining; the glow then eases back to its
     * normal size.
     */
    final void clearActiveGlow() {
        highlightActive = false;
        if (activeGlow != null) {
            activeGlow.clearActions();
            activeGlow.addAction(Actions.scaleTo(1.0f, 1.0f, 0.5f));
        }
    }

    @Override
    public void dispose() {
        // The timers are cancelled before the stage and the assets their tasks work with are
        // disposed.
        batch.dispose();
        for (Timer timer : new Timer[] {mainTimer, auxTimer, delayTimer, animTimer, turnTimer}) {
            if (timer != null) timer.cancel();
        }
        stage.dispose();
        assetManager.dispose();
        tailEffect.dispose();
        userStarEffect.dispose();
        computerStarEffect.dispose();
    }

    /**
     * Linear, case-insensitive search of the 40 board cells by name. null means no board cell has
     * that name, and the route builders treat such a coordinate as blocked.
     */
    private GameCell findCellByName(String name) {

        for (GameCell g : allCells) {

            if (g.getName().equalsIgnoreCase(name)) {
                return g;
            }
        }
        return null;
    }

    /**
     * Same lookup over the ghost cells, which share their board cells' names.
     */
    private GameCell findGhostCellByName(String name) {

        for (GameCell g : ghostCellList) {

            if (g.getName().equalsIgnoreCase(name)) {
                return g;
            }
        }
        return null;
    }


    /**
     * Links the six neighbours found by name in the 16-row grid: the diagonals at rows ±1 and
     * columns ±1, and the cells straight above or below at rows ±2 in the same column. For a cell
     * at row 3, column 2, these are 4_1, 4_3, 5_2, 1_2, 2_1 and 2_3. A coordinate with no cell
     * leaves that link null, which is how the group searches stop at edges.
     */
    private void linkNeighbors(GameCell cell) {

        if (cell.getRow() + 1 < 16) {
            if (cell.getColumn() - 1 >= 0) {
                cell.setUpperLeft(findCellByName((cell.getRow() + 1) + "_" + (cell.getColumn() - 1)));
            }
            if (cell.getColumn() + 1 < 16) {
                cell.setUpperRight(findCellByName((cell.getRow() + 1) + "_" + (cell.getColumn() + 1)));
            }
        }

        if (cell.getRow() + 2 < 16) {
            cell.setAbove(findCellByName((cell.getRow() + 2) + "_" + cell.getColumn()));
        }

        if (cell.getRow() - 2 >= 0) {
            cell.setBelow(findCellByName((cell.getRow() - 2) + "_" + cell.getColumn()));
        }

        if (cell.getRow() - 1 >= 0) {
            if (cell.getColumn() - 1 >= 0) {
                cell.setLowerLeft(findCellByName((cell.getRow() - 1) + "_" + (cell.getColumn() - 1)));
            }
            if (cell.getColumn() + 1 < 16) {
                cell.setLowerRight(findCellByName((cell.getRow() - 1) + "_" + (cell.getColumn() + 1)));
            }
        }
    }

    /**
     * Asks PathFinder for a route from the selection to the target around freeCoords, turns each
     * step into its board cell, and starts animateDragAlong once every step has a cell with valid
     * path coordinates. With no route, it re-enables touch, sends message code 115 to the
     * Multiplayer_Playing handler when one exists, and shows the link line.
     */
    private void animatePath() {

        ArrayList<int[]> path = PathFinder.findPath(0, 16, 5,
                selectedRow, selectedCol, targetRow, targetCol, freeCoords);

        // The animation walks the steps in the opposite order to the one findPath returns.
        Collections.reverse(path);

        Logger.log("result in user == :: >>> " + path.toString());

        if (pathCells != null) {
            pathCells.clear();
        }

        if (path.size() > 0) {

            for (int[] step : path) {

                // The 16 x 5 loops only check that the step lies inside the grid; break leaves the
                // column loop once the step is matched.
                for (int i = 0; i < 16; i++) {
                    for (int j = 0; j < 5; j++) {

                        if (step[0] == i && step[1] == j) {

                            GameCell c = findCellByName(step[0] + "_" + step[1]);

                            if (c != null) {

                                pathRow = c.getPathRow();
                                pathCol = c.getPathColumn();

                                if (pathRow != -1 && pathCol != -1) {

                                    dragImage.setDrawable(cellSprites[cellValues.indexOf(sourceCell.getValue())]);
                                    dragImage.setVisible(true);
                                    pathCells.add(c);

                                    if (pathCells.size() > 0 && pathCells.size() == path.size()) {

                                        // A copy is passed, so later clears of pathCells do not
                                        // affect the running timeline.
                                        animateDragAlong(new ArrayList<>(pathCells));

                                        pathAnimating = true;
                                    }
                                }
                            }


                            break;
                        }


                    }
                    Logger.log(" ");
                }
            }
        } else {

            touchEnabled = true;

            Logger.log("No Possible Path");
            if (Multiplayer_Playing.mHandler != null) {

                Message m = new Message();
                m.what = 115;
                Multiplayer_Playing.mHandler.sendMessage(m);
            } else {

                Logger.log("  handler failed ==== >>>>>");
            }
            showLinkLine();
        }
    }

    /**
     * Chains one 0.15 s tween of dragImage per route cell, each ending with the image centered on
     * that cell, so a six-step route takes 0.9 s. ClearAnimCallback fires after each step, and
     * ResetGameCallback fires once after the last step, with the route. Touch is locked from the
     * start.
     */
    private void animateDragAlong(ArrayList<GameCell> path) {

        touchEnabled = false;

        if (path.size() > 0) {

            Timeline line = Timeline.createSequence();
            line.beginSequence();

            for (int c = 0; c < path.size(); c++) {

                float x = (path.get(c).getX() + (path.get(c).getWidth() / 2)) - (dragImage.getWidth() / 2);
                float y = (path.get(c).getY() + (path.get(c).getHeight() / 2)) - (dragImage.getHeight() / 2);

                // Tween type 200 takes the two values given to target: the centered x and y
                // computed above.
                Tween tween = Tween.to(dragImage, 200, 0.15f);
                tween.target(x, y);
                tween.setCallback(new ClearAnimCallback(this));

                tween.setCallbackTriggers(TweenCallback.COMPLETE);

                line.push(tween);
            }

            line.end();
            line.setCallback(new ResetGameCallback(this, path));
            line.setCallbackTriggers(TweenCallback.COMPLETE);
            line.start(tweenManager);
        }
    }

    /**
     * Same stepping animation as animateDragAlong, for routes chosen by findPathBetween.
     * RobotPathStepCallback fires after each step, and ResetTurnCallback, given the route, the
     * destination and the source, fires when the last step ends. It leaves touchEnabled as it is.
     */
    private void animatePathWithTarget(ArrayList<GameCell> path, GameCell source, GameCell destination) {

        Logger.log("call from hear ...." + path.toString() + " , size " + path.size() + " , SEC_CELL == " + source + " , DESC_CELL == " + destination);

        if (path.size() > 0) {

            Timeline line = Timeline.createSequence();
            line.beginSequence();

            for (int c = 0; c < path.size(); c++) {

                float x = (path.get(c).getX() + (path.get(c).getWidth() / 2)) - (dragImage.getWidth() / 2);
                float y = (path.get(c).getY() + (path.get(c).getHeight() / 2)) - (dragImage.getHeight() / 2);

                Tween tween = Tween.to(dragImage, 200, 0.15f);
                tween.target(x, y);
                tween.setCallback(new RobotPathStepCallback(this));
                tween.setCallbackTriggers(TweenCallback.COMPLETE);
                line.push(tween);
            }

            line.end();
            line.setCallback(new ResetTurnCallback(this, path, destination, source));
            line.setCallbackTriggers(TweenCallback.COMPLETE);
            line.start(tweenManager);
        }
    }

    // Moves all cells of a matched group together in parallel, then runs the callback.
    private void animateGroupMerge(TweenCallback callback, ArrayList<CellMove> moves) {

        // Each ghost gets one 0.5 s tween of type 11194 to its rotation, x and y targets. Because
        // the tweens run in parallel, the callback fires once, after the whole block completes.
        Timeline line = Timeline.createSequence();
        line.beginParallel();

        for (int c = 0; c < moves.size(); c++) {

            Tween tween = Tween.to(moves.get(c).getCell(), 11194, 0.5f);
            tween.target(moves.get(c).getRotation(), moves.get(c).getX(), moves.get(c).getY());
            line.push(tween);
        }

        line.end();
        line.setCallback(callback);
        line.setCallbackTriggers(TweenCallback.COMPLETE);
        line.start(tweenManager);
    }

    /**
     * Writes the board row-major into "Data" (index r * 5 + c, so cells[1][3] is entry 8), writes
     * the full nine-value pool into "NextCell", and stores both scores, parsed from their labels,
     * through PreferenceManager. A label that does not hold a plain integer makes parseInt throw
     * out of this method.
     */
    final void saveGame() {

        int index = -1;

        JSONObject jsonObject = new JSONObject();
        JSONArray board = new JSONArray();
        JSONArray nextCell = new JSONArray();

        try {

            for (int r = 0; r < rowCount; r++) {

                for (int c = 0; c < columnCount; c++) {

                    index++;
                    board.put(index, cells[r][c].getValue());
                }
            }

            for (int i = 0; i < nextValues.size(); i++) {

                nextCell.put(i, (int) nextValues.get(i));
            }

            jsonObject.put("Data", board);
            jsonObject.put("NextCell", nextCell);

        } catch (JSONException e) {
            e.printStackTrace();
            Logger.log("SaveData     111111 " + e.toString());
        }

        // The scores are stored apart from the JSON, so loadSavedGame reads them back through
        // their own getters.
        PreferenceManager.setUserScore(Integer.parseInt(userScoreText.getText().toString()));
        PreferenceManager.setComputerScore(Integer.parseInt(computerScoreText.getText().toString()));
        PreferenceManager.setSavedGame(jsonObject.toString());


    }

    /**
     * Reverses saveGame. It first clears the saved flag, then restores the 40 cell values in the
     * same row-major order, the pool, the preview row and the two score labels. A JSON error is
     * logged and leaves in place whatever was restored so far.
     */
    private void loadSavedGame() {

        PreferenceManager.setGameSaved(false);
        String jsonData = PreferenceManager.getSavedGame();

        try {

            int index = -1;

            JSONObject jsonObject = new JSONObject(jsonData);
            JSONArray board = jsonObject.getJSONArray("Data");
            JSONArray nextCell = jsonObject.getJSONArray("NextCell");

            for (int r = 0; r < rowCount; r++) {

                for (int c = 0; c < columnCount; c++) {

                    index++;
                    cells[r][c].setValue(board.getInt(index));
                }
            }

            for (int i = 0; i < nextCell.length(); i++) {

                nextValues.set(i, nextCell.getInt(i));
            }

            for (int i = 0; i < nextCells.length; i++) {

                nextCells[i].setValue(nextValues.get(i));
            }

            userScoreText.setText("" + PreferenceManager.getUserScore());
            computerScoreText.setText("" + PreferenceManager.getComputerScore());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the board row-major and, for each filled cell, gathers its connected group of equal
     * values. Every group of four or more collapses onto the first of its cells met in the scan.
     * Returns whether any such group was found.
     */
    final boolean resolveUserMatches() {

        Logger.log("new Timer in user turn  =====  >>>>>>    999999 9 ");

        hasMatch = false;
        ArrayList<MoveGroup> userTurnGroups = new ArrayList<>();
        boolean userTurnHasMatch = false;

        for (int r = 0; r < rowCount; r++) {
            for (int c = 0; c < columnCount; c++) {

                if (cells[r][c].getValue() != 0) {

                    // groupCells is reused for every start cell. Cells zeroed by an earlier group
                    // fail the filled check and are skipped, so each group is handled once.
                    groupCells.clear();
                    ArrayList<CellMove> moveList = new ArrayList<>();

                    if (cells[r][c].getValue() != 0) {
                        // collectSameValueRecursive adds the start cell only when it is reached
                        // again through an equal neighbour, so a lone cell gives size 0 and a pair
                        // gives 2; both miss the threshold.
                        collectSameValueRecursive(cells[r][c]);
                    }

                    if (groupCells.size() >= 4) {

                        hasMatch = true;

                        for (GameCell groupCell : groupCells) {

                            GameCell boardCell = findCellByName(groupCell.getName());
                            GameCell ghostCell = findGhostCellByName(groupCell.getName());
                            // The ghost takes the member's value and is shown, and the member is
                            // then blanked unless it is the anchor. The board is thus final at
                            // once, and only the ghosts animate toward the anchor.
                            ghostCell.setValue(boardCell.getValue());
                            ghostCell.setVisible(true);

                            if (boardCell != cells[r][c]) {
                                boardCell.setValue(0);
                            }

                            moveList.add(new CellMove(ghostCell, 1080, cells[r][c].getX(), cells[r][c].getY()));
                        }

                        Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ========== robotturn animation started");

                        userTurnGroups.add(new MoveGroup(moveList, cells[r][c]));

                        userTurnHasMatch = true;
                    }
                }
            }
        }


        // Each group gets its own merge timeline and a ScoreAwardAction told its 1-based position
        // and the group count; for example, when two groups formed, they are told 1 of 2 and 2 of
        // 2.
        int matchIndex = 0;

        for (MoveGroup group : userTurnGroups) {

            final GameCell srcCell = userTurnGroups.get(matchIndex).getSource();
            final ArrayList<CellMove> moves = userTurnGroups.get(matchIndex).getMoves();

            matchIndex++;

            final int turnIndex = matchIndex;
            final int turnCount = userTurnGroups.size();

            TweenCallback award = new ScoreAwardAction(this, srcCell, moves, srcCell, turnIndex, turnCount);

            animateGroupMerge(award, moves);
        }

        // The undo button is opaque, and userTurnActive set, only when nothing merged and undo is
        // enabled.
        if (!userTurnHasMatch && undoEnabled) {

            undoButton.getColor().a = 1.0f;
            userTurnActive = true;
        } else {

            undoButton.getColor().a = 0.5f;
            userTurnActive = false;

        }

        // needsRecheck comes from a spawn that found four or fewer blanks. If a pass with no merge
        // follows that spawn, the game-over sound plays and UserTurnGameOverTask runs 1 s later on
        // a fresh mainTimer.
        if (needsRecheck && !hasMatch) {

            needsRecheck = false;

            hasMatch = true;

            soundManager.playGameOver();

            if (mainTimer != null) {
                mainTimer.cancel();
            }
            mainTimer = new RenderThreadTimer();
            mainTimer.schedule(new UserTurnGameOverTask(this), 1000);
        } else {
            needsRecheck = false;
        }

        return userTurnHasMatch;
    }

    /**
     * Same pass as resolveUserMatches, except that groups come from collectNeighbors, which
     * includes the start cell itself, and each group is awarded through RobotScoreAwardAction. It
     * does not touch the undo button.
     */
    final boolean resolveRobotMatches() {

        hasMatch = false;
        ArrayList<MoveGroup> robotTurnGroups = new ArrayList<>();
        boolean robotTurnHasMatch = false;

        for (int r = 0; r < rowCount; r++) {
            for (int c = 0; c < columnCount; c++) {

                if (cells[r][c].getValue() != 0) {

                    groupCells.clear();
                    ArrayList<CellMove> moveList = new ArrayList<>();

                    if (cells[r][c].getValue() != 0) {
                        collectNeighbors(cells[r][c]);
                    }

                    if (groupCells.size() >= 4) {

                        hasMatch = true;

                        for (GameCell groupCell : groupCells) {

                            GameCell boardCell = findCellByName(groupCell.getName());
                            GameCell ghostCell = findGhostCellByName(groupCell.getName());
                            if (ghostCell != null) {
                                ghostCell.setValue(boardCell.getValue());
                            }
                            ghostCell.setVisible(true);

                            if (boardCell != cells[r][c]) {
                                boardCell.setValue(0);
                            }

                            moveList.add(new CellMove(ghostCell, 1080, cells[r][c].getX(), cells[r][c].getY()));
                        }

                        Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ========== robotturn animation started 11111");

                        robotTurnGroups.add(new MoveGroup(moveList, cells[r][c]));

                        robotTurnHasMatch = true;
                    }
                }
            }
        }

        int matchIndex = 0;

        for (MoveGroup group : robotTurnGroups) {

            final GameCell srcCell = robotTurnGroups.get(matchIndex).getSource();
            final ArrayList<CellMove> moves = robotTurnGroups.get(matchIndex).getMoves();

            matchIndex++;

            final int turnIndex = matchIndex;
            final int turnCount = robotTurnGroups.size();

            TweenCallback award = new RobotScoreAwardAction(this, srcCell, moves, srcCell, turnIndex, turnCount);

            animateGroupMerge(award, moves);
        }

        // After a near-full spawn with no merge, it plays the game-over sound and runs
        // RobotRecheckTask 1 s later, leaving needsRecheck set for that task.
        if (needsRecheck && !hasMatch) {

            soundManager.playGameOver();

            if (mainTimer != null) {
                mainTimer.cancel();
            }
            mainTimer = new RenderThreadTimer();
            mainTimer.schedule(new RobotRecheckTask(this), 1000);
        } else {
            needsRecheck = false;
        }

        return robotTurnHasMatch;
    }

    /**
     * Settles the player's move at destCell. A group of four or more around it merges into
     * destCell through UserMergeCallback. Otherwise new cells are spawned, SpawnFollowUpTask runs
     * after animDelay, and the game is saved. A blank destCell takes the same spawn path, with
     * EmptyDestinationTask instead. destCell must be set.
     */
    final void findAllNearestView() {

        Logger.log("new Timer in user turn  =====  >>>>>>    findallnearest view :::  ");

        groupCells.clear();
        ArrayList<CellMove> moveList = new ArrayList<>();

        Logger.log("new Timer in user turn  =====  >>>>>>    findallnearest view :::  22222    DEST_CELL    :::: "
                + destCell.getValue());

        if (destCell.getValue() != 0) {

            collectSameValueRecursive(destCell);

            if (groupCells.size() >= 4) {

                Logger.log("Group Size  findAllNearestView == >> " + groupCells.size());

                for (GameCell groupCell : groupCells) {

                    GameCell boardCell = findCellByName(groupCell.getName());
                    GameCell ghostCell = findGhostCellByName(groupCell.getName());
                    if (ghostCell != null) {
                        ghostCell.setValue(boardCell.getValue());
                    }
                    ghostCell.setVisible(true);

                    // destCell keeps its value as the merge anchor.
                    if (boardCell != destCell) {
                        boardCell.setValue(0);
                    }

                    moveList.add(new CellMove(ghostCell, 1080, destCell.getX(), destCell.getY()));
                }

                animateGroupMerge(new UserMergeCallback(this, moveList), moveList);

            } else {

                Logger.log("new Timer in user turn  =====  >>>>>>    getSameNoCellsGroup(DEST_CELL)  :::: group size >! 4 ");

                spawnCells();

                if (mainTimer != null) {
                    mainTimer.cancel();
                }
                mainTimer = new RenderThreadTimer();
                mainTimer.schedule(new SpawnFollowUpTask(this), animDelay);

                saveGame();
            }

        } else {

            spawnCells();

            if (mainTimer != null) {
                mainTimer.cancel();
            }
            mainTimer = new RenderThreadTimer();
            mainTimer.schedule(new EmptyDestinationTask(this), animDelay);

            saveGame();
        }
    }

    /**
     * Static entry point that lets other code run the per-cell settle step for a given screen.
     */
    static void mergeRobotCell(PlayingScreen screen, GameCell cell) {
        screen.findAllNearestRobotView(cell);
    }

    /**
     * Settles a robot move at cell. A group of four or more, found with collectNeighbors, merges
     * into cell through RobotMergeCallback. A smaller group spawns new cells, runs RobotSpawnTask
     * after 1.5 s and saves. A blank cell does nothing.
     */
    private void findAllNearestRobotView(GameCell cell) {

        groupCells.clear();
        ArrayList<CellMove> moveList = new ArrayList<>();

        if (cell.getValue() != 0) {

            collectNeighbors(cell);

            if (groupCells.size() >= 4) {

                Logger.log("Group Size  findAllNearestView robot== >> " + groupCells.size());

                for (GameCell groupCell : groupCells) {

                    GameCell boardCell = findCellByName(groupCell.getName());
                    GameCell ghostCell = findGhostCellByName(groupCell.getName());
                    if (ghostCell != null) {
                        ghostCell.setValue(boardCell.getValue());
                    }
                    ghostCell.setVisible(true);

                    if (boardCell != cell) {
                        boardCell.setValue(0);
                    }

                    moveList.add(new CellMove(ghostCell, 1080, cell.getX(), cell.getY()));
                }

                animateGroupMerge(new RobotMergeCallback(this, moveList, cell), moveList);

            } else {

                spawnCells();

                if (mainTimer != null) {
                    mainTimer.cancel();
                }
                mainTimer = new RenderThreadTimer();
                mainTimer.schedule(new RobotSpawnTask(this), 1500);

                saveGame();
            }
        }
    }

    /**
     * Depth-first group search that, unlike collectSameValueRecursive, adds the start cell first,
     * so an isolated cell yields size 1. Each neighbour that has the current cell's value and is
     * not yet in groupCells is added and searched further; groupCells serves as the visited set.
     */
    private void collectNeighbors(GameCell cell) {

        if (!groupCells.contains(cell)) {
            groupCells.add(cell);
        }

        if (cell.getAbove() != null && (cell.getAbove().getValue() == cell.getValue()) && !groupCells.contains(cell.getAbove())) {
            groupCells.add(cell.getAbove());
            // Deeper levels use collectSameValueRecursive; the start cell is already in
            // groupCells, so it is not added twice.
            collectSameValueRecursive(cell.getAbove());
        }

        if (cell.getBelow() != null && (cell.getBelow().getValue() == cell.getValue()) && !groupCells.contains(cell.getBelow())) {
            groupCells.add(cell.getBelow());
            collectSameValueRecursive(cell.getBelow());
        }

        if (cell.getUpperLeft() != null && (cell.getUpperLeft().getValue() == cell.getValue()) && !groupCells.contains(cell.getUpperLeft())) {
            groupCells.add(cell.getUpperLeft());
            collectSameValueRecursive(cell.getUpperLeft());
        }

        if (cell.getLowerLeft() != null && (cell.getLowerLeft().getValue() == cell.getValue()) && !groupCells.contains(cell.getLowerLeft())) {
            groupCells.add(cell.getLowerLeft());
            collectSameValueRecursive(cell.getLowerLeft());
        }

        if (cell.getUpperRight() != null && (cell.getUpperRight().getValue() == cell.getValue()) && !groupCells.contains(cell.getUpperRight())) {
            groupCells.add(cell.getUpperRight());
            collectSameValueRecursive(cell.getUpperRight());
        }

        if (cell.getLowerRight() != null && (cell.getLowerRight().getValue() == cell.getValue()) && !groupCells.contains(cell.getLowerRight())) {
            groupCells.add(cell.getLowerRight());
            collectSameValueRecursive(cell.getLowerRight());
        }
    }

    /**
     * Adds the equal-valued neighbours of cell and recurses from each new one; the start cell
     * enters only when a neighbour leads back to it. Each cell is compared with its own
     * neighbours, so all members share the start cell's value. contains is a linear scan, which
     * stays cheap with 40 cells.
     */
    private void collectSameValueRecursive(GameCell cell) {

        if (cell.getAbove() != null && (cell.getAbove().getValue() == cell.getValue()) && !groupCells.contains(cell.getAbove())) {
            groupCells.add(cell.getAbove());
            collectSameValueRecursive(cell.getAbove());
        }
        if (cell.getBelow() != null && (cell.getBelow().getValue() == cell.getValue()) && !groupCells.contains(cell.getBelow())) {
            groupCells.add(cell.getBelow());
            collectSameValueRecursive(cell.getBelow());
        }

        if (cell.getUpperLeft() != null && (cell.getUpperLeft().getValue() == cell.getValue()) && !groupCells.contains(cell.getUpperLeft())) {
            groupCells.add(cell.getUpperLeft());
            collectSameValueRecursive(cell.getUpperLeft());
        }

        if (cell.getLowerLeft() != null && (cell.getLowerLeft().getValue() == cell.getValue()) && !groupCells.contains(cell.getLowerLeft())) {
            groupCells.add(cell.getLowerLeft());
            collectSameValueRecursive(cell.getLowerLeft());
        }
        if (cell.getUpperRight() != null && (cell.getUpperRight().getValue() == cell.getValue()) && !groupCells.contains(cell.getUpperRight())) {
            groupCells.add(cell.getUpperRight());
            collectSameValueRecursive(cell.getUpperRight());
        }

        if (cell.getLowerRight() != null && (cell.getLowerRight().getValue() == cell.getValue()) && !groupCells.contains(cell.getLowerRight())) {
            groupCells.add(cell.getLowerRight());
            collectSameValueRecursive(cell.getLowerRight());
        }
    }

    /**
     * Locks touch, drops any selection and fades out up to five filled cells chosen at random.
     * With five or more filled, five of them each get a 3 s tween of type 300 toward 0 and a
     * ResetCellAction with its index; with fewer, every filled cell gets the same tween with
     * CellActionCallback.
     */
    public void shakeRandomCells() {

        firstClick = true;
        secondClick = false;

        clearSelection();

        ArrayList<GameCell> filledCellList = new ArrayList<>();

        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                if (cells[i][j].getValue() != 0) {
                    filledCellList.add(cells[i][j]);
                }
            }
        }

        touchEnabled = false;
        Collections.shuffle(filledCellList);

        if (filledCellList.size() >= 5) {

            for (int i = 0; i < 5; i++) {

                final Tween fadeOut = Tween.to(filledCellList.get(i), 300, 3.0f);
                fadeOut.target(0f);
                fadeOut.setCallback(new ResetCellAction(this, filledCellList, i));

                fadeOut.setCallbackTriggers(TweenCallback.COMPLETE);
                fadeOut.start(tweenManager);
            }

        } else {

            for (int i = 0; i < filledCellList.size(); i++) {

                final Tween fadeOut = Tween.to(filledCellList.get(i), 300, 3.0f);
                fadeOut.target(0f);
                fadeOut.setCallback(new CellActionCallback(this, filledCellList, i));

                fadeOut.setCallbackTriggers(TweenCallback.COMPLETE);
                fadeOut.start(tweenManager);
            }
        }


    }

    /**
     * Picks a move automatically. It finds groups of three or more connected equal cells through
     * collectNeighbors and lists the blank cells touching them. It then tries to move a cell from
     * a smaller group onto such a blank along a route, and the first route found is animated
     * through findPathBetween. If none is found, placeNearTwoCells takes over. Returns whether any
     * group of three or more exists.
     */
    final boolean checkAllGroups() {

        ArrayList<ArrayList<GameCell>> allCellsForThree = new ArrayList<>();

        ArrayList<GameCell> singleCells = new ArrayList<>();

        boolean hasMatch = false;
        for (int row = 0; row < rowCount; row++) {
            // Groups found from start cells in the same board row are gathered into one list, so a
            // list can hold more than one group.
            ArrayList<GameCell> secondCellList = new ArrayList<>();

            for (int column = 0; column < columnCount; column++) {

                if (cells[row][column] != null && cells[row][column].getValue() != 0) {

                    // Visited flags make each group count once per scan; they are cleared for all
                    // cells after the search.
                    if (!cells[row][column].isVisited()) {

                        groupCells.clear();
                        collectNeighbors(cells[row][column]);

                        if (groupCells.size() >= 3) {

                            for (GameCell cell : groupCells) {

                                cell.setVisited(true);
                                secondCellList.add(cell);
                            }

                            hasMatch = true;

                        } else {

                            // Cells of groups smaller than three go to singleCells, so pairs count
                            // as singles here.
                            for (GameCell cell : groupCells) {
                                if (!singleCells.contains(cell)) {

                                    singleCells.add(cell);
                                }
                            }
                        }
                    }
                }
            }
            if (secondCellList.size() > 0) {
                allCellsForThree.add(secondCellList);
            }
        }

        ArrayList<CellGroup> finalThreeList = new ArrayList<>();
        ArrayList<CellGroup> finalTwoList = new ArrayList<>();

        int index = 0;
        for (ArrayList<GameCell> group : allCellsForThree) {

            ArrayList<GameCell> blankCells = getBlankNeighbors(group);

            for (GameCell blankCell : blankCells) {
                Logger.log(" =======>>>>>>>>>>>>>> BLANK CELLS   : " + blankCell.getName());
            }

            Logger.log(" ================================================================== ");

            // Only groups with at least one blank neighbour can be extended.
            if (blankCells.size() > 0) {

                finalThreeList.add(new CellGroup(group, blankCells, index));
                index++;
            }
        }

        Logger.log(" =======>>>>>>>>>>>>>> THREE GROUP SIZE  : " + finalThreeList.size());
        Logger.log(" =======>>>>>>>>>>>>>> THREE SINGLE SIZE : " + singleCells.size());

        if (finalThreeList.size() > 0 && singleCells.size() > 0) {

            boolean placed = false;

            // ActorOrderComparator sets the order in which candidate cells are tried.
            Collections.sort(singleCells, new ActorOrderComparator(this));

            for (GameCell c : singleCells) {

                for (CellGroup cellGroup : finalThreeList) {

                    if (cellGroup.getValue() == c.getValue()) {


                        for (GameCell blankCell : cellGroup.getBlankCells()) {

                            Logger.log(" =======>>>>>>>>>>>>>> THREE SOURCE      : " + c.getName());
                            Logger.log(" =======>>>>>>>>>>>>>> THREE DESTINATION : " + blankCell.getName());

                            // Uses highlightImage's size, which equals dragImage's, so dragImage
                            // starts centered on the candidate.
                            float offsetX = c.getX() +
                                    (c.getWidth() / 2) - (highlightImage.getWidth() / 2);
                            float offsetY = c.getY() +
                                    (c.getHeight() / 2) - (highlightImage.getHeight() / 2);


                            dragImage.setPosition(offsetX, offsetY);

                            overlayX = dragImage.getX() + dragImage.getWidth() / 2f;
                            overlayY = dragImage.getY() + dragImage.getHeight() / 2f;

                            // A found route starts its animation inside findPathBetween, so the
                            // loops stop at once and only one move is started.
                            if (findPathBetween(c, blankCell)) {

                                placed = true;
                                Logger.log(" =======>>>>>>>>>>>>>> Hurrey Path mali Gayo.....");
                                break;
                            }
                        }

                        if (placed) {
                            break;
                        }
                    }

                }


                if (placed) {
                    break;
                }
            }

            if (!placed) {

                placeNearTwoCells();
            }

        } else {

            placeNearTwoCells();
        }

        for (int r = 0; r < rowCount; r++) {

            for (int c = 0; c < columnCount; c++) {

                cells[r][c].setVisited(false);
            }
        }

        for (int i = 0; i < allCellsForThree.size(); i++) {

            for (int g = 0; g < allCellsForThree.get(i).size(); g++) {

            }
            Logger.log(" ");
        }

        return hasMatch;
    }

    /**
     * Collects the blank cells among the six neighbours of every cell in the list, each only once,
     * checked in the order below, lower-left, upper-left, lower-right, upper-right, above.
     */
    private ArrayList<GameCell> getBlankNeighbors(ArrayList<GameCell> cellList) {

        ArrayList<GameCell> blankList = new ArrayList<>();

        for (GameCell cell : cellList) {

            if (cell.getBelow() != null && cell.getBelow().getValue() == 0 && !blankList.contains(cell.getBelow())) {

                blankList.add(cell.getBelow());
            }

            if (cell.getLowerLeft() != null && cell.getLowerLeft().getValue() == 0 && !blankList.contains(cell.getLowerLeft())) {

                blankList.add(cell.getLowerLeft());
            }

            if (cell.getUpperLeft() != null && cell.getUpperLeft().getValue() == 0 && !blankList.contains(cell.getUpperLeft())) {

                blankList.add(cell.getUpperLeft());
            }

            if (cell.getLowerRight() != null && cell.getLowerRight().getValue() == 0 && !blankList.contains(cell.getLowerRight())) {

                blankList.add(cell.getLowerRight());
            }

            if (cell.getUpperRight() != null && cell.getUpperRight().getValue() == 0 && !blankList.contains(cell.getUpperRight())) {

                blankList.add(cell.getUpperRight());
            }

            if (cell.getAbove() != null && cell.getAbove().getValue() == 0 && !blankList.contains(cell.getAbove())) {

                blankList.add(cell.getAbove());
            }
        }

        return blankList;
    }

    /**
     * Fallback move search in which groups are pairs or larger. For each single cell whose value
     * matches a group, every blank neighbour of that group that a route can reach is scored as the
     * value times the size of the group the moved cell would form there. Candidates of size four
     * or more are kept in BestMove. The best one is then animated; with none, tryRandomMove takes
     * over.
     */
    private void placeNearTwoCells() {

        Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>         placeNearTwo Cell     <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<< ");

        ArrayList<ArrayList<GameCell>> allCellsForThree = new ArrayList<>();
        ArrayList<GameCell> singleCells = new ArrayList<>();

        for (int row = 0; row < rowCount; row++) {
            ArrayList<GameCell> secondCellList = new ArrayList<>();

            for (int column = 0; column < columnCount; column++) {

                if (cells[row][column] != null && cells[row][column].getValue() != 0) {

                    if (!cells[row][column].isVisited()) {

                        groupCells.clear();
                        collectNeighbors(cells[row][column]);

                        if (groupCells.size() >= 2) {

                            for (GameCell cell : groupCells) {

                                if (cell != null) {
                                    cell.setVisited(true);
                                    secondCellList.add(cell);
                                }
                            }

                        } else {

                            for (GameCell cell : groupCells) {
                                if (!singleCells.contains(cell)) {

                                    singleCells.add(cell);
                                }
                            }
                        }
                    }
                }
            }
            if (secondCellList.size() > 0) {

                allCellsForThree.add(secondCellList);
            }
        }

        // Visited flags are cleared right after grouping, so the later group searches here are
        // unaffected.
        for (int r = 0; r < rowCount; r++) {

            for (int c = 0; c < columnCount; c++) {

                if (cells[r][c] != null) {

                    cells[r][c].setVisited(false);
                }
            }
        }

        ArrayList<CellGroup> finalThreeList = new ArrayList<>();
        ArrayList<CellGroup> finalTwoList = new ArrayList<>();

        int index = 0;

        for (ArrayList<GameCell> group : allCellsForThree) {

            ArrayList<GameCell> blankCells = getBlankNeighbors(group);

            for (GameCell blankCell : blankCells) {
                Logger.log(" =======>>>>>>>>>>>>>> BLANK CELLS   : " + blankCell.getName());
            }

            Logger.log(" ================================================================== ");

            if (blankCells.size() > 0) {

                finalThreeList.add(new CellGroup(group, blankCells, index));
                index++;
            }
        }


        Logger.log(" =======>>>>>>>>>>>>>> TWO GROUP SIZE  : " + finalThreeList.size());
        Logger.log(" =======>>>>>>>>>>>>>> TWO SINGLE SIZE : " + singleCells.size());

        if (finalThreeList.size() > 0 && singleCells.size() > 0) {

            boolean placed = false;

            // ActorOrderComparatorAlt sets the order in which single cells are tried.
            Collections.sort(singleCells, new ActorOrderComparatorAlt(this));

            for (GameCell c : singleCells) {

                for (CellGroup cellGroup : finalThreeList) {

                    if (cellGroup.getValue() == c.getValue()) {

                        for (GameCell blankCell : cellGroup.getBlankCells()) {

                            // Blocks every filled cell except the candidate c, plus every
                            // coordinate without a cell, as findPathBetween does; here it only
                            // tests reachability and animates nothing.
                            ArrayList<int[]> clearCellList = new ArrayList<>();

                            for (int i = 0; i < 16; i++) {
                                try {
                                    for (int j = 0; j < columnCount; j++) {

                                        GameCell cell = findCellByName(i + "_" + j);

                                        if (cell != null) {
                                            if (cell.getValue() != 0 && cell != c) {
                                                int[] coord = {cell.getRow(), cell.getColumn()};
                                                clearCellList.add(coord);
                                            }
                                        } else {
                                            int[] coord = {i, j};
                                            clearCellList.add(coord);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    break;
                                }
                            }

                            ArrayList<int[]> result = PathFinder.findPath(0, 16, 5, c.getRow(), c.getColumn(), blankCell.getRow(), blankCell.getColumn(), clearCellList);
                            Collections.reverse(result);

                            if (result.size() > 0) {

                                groupCells.clear();
                                // Predicts the group that would form if c moved to the blank; c
                                // itself is excluded because it would leave its slot.
                                collectGroupOfValue(blankCell, c.getValue(), c);

                                Logger.log("====================>>>>  == TWO Cell No " + c.getValue());
                                Logger.log("====================>>>>  == TWO Group Size :" + groupCells.size());

                                if (groupCells.size() >= 4) {

                                    Logger.log("cell ==>> " + c.getName() + " c == >> " + blankCell.getName() + " cell No : == >> " + c.getValue() + " ToTAL == >>" + c.getValue() * groupCells.size());

                                    // The new object is not kept: candidates are read back through
                                    // BestMove's static getters and reset with BestMove.clear
                                    // below. The score is value times group size; for example, a 4
                                    // joining a group of five scores 20.
                                    new BestMove(c, blankCell, c.getValue(), c.getValue() * groupCells.size());

                                    placed = true;
                                }
                            }
                        }
                    }

                }

            }

            // Unlike checkAllGroups, every candidate is scored before the single chosen move is
            // animated.
            if (placed) {

                Logger.log("Take a Move From BestMoveCell.getMaxSourceMCell() == >> " + BestMove.getBestSource().getName());
                Logger.log("Take a Move To BestMoveCell.getMaxDestinationMCell() == >> " + BestMove.getBestDestination().getName());

                float offsetX = BestMove.getBestSource().getX() +
                        (BestMove.getBestSource().getWidth() / 2) - (highlightImage.getWidth() / 2);

                float offsetY = BestMove.getBestSource().getY() +
                        (BestMove.getBestSource().getHeight() / 2) - (highlightImage.getHeight() / 2);

                dragImage.setPosition(offsetX, offsetY);


                overlayX = dragImage.getX() + dragImage.getWidth() / 2f;
                overlayY = dragImage.getY() + dragImage.getHeight() / 2f;

                findPathBetween(BestMove.getBestSource(), BestMove.getBestDestination());


            } else {

                tryRandomMove();
            }

            BestMove.clear();

        } else {

            tryRandomMove();
        }

    }

    /**
     * Last resort: shuffles the filled and the blank cells and starts the first route
     * findPathBetween finds from any filled cell to any blank. With no possible move, it hands the
     * turn back through moveGlowToUser, which re-enables touch.
     */
    void tryRandomMove() {

        Logger.log("TEst Right ============================== >>>>");

        ArrayList<GameCell> filledCellList = new ArrayList<>();
        ArrayList<GameCell> blankCellList = new ArrayList<>();

        for (int r = 0; r < rowCount; r++) {
            for (int c = 0; c < columnCount; c++) {

                if (cells[r][c].getValue() != 0) {
                    filledCellList.add(cells[r][c]);
                } else if (cells[r][c].getValue() == 0) {
                    blankCellList.add(cells[r][c]);
                }
            }
        }

        if (filledCellList.size() > 0 && blankCellList.size() > 0) {

            Collections.shuffle(filledCellList);
            Collections.shuffle(blankCellList);

            for (GameCell source : filledCellList) {

                float offsetX = source.getX() + (source.getWidth() / 2) - (highlightImage.getWidth() / 2);
                float offsetY = source.getY() + (source.getHeight() / 2) - (highlightImage.getHeight() / 2);

                dragImage.setPosition(offsetX, offsetY);


                overlayX = dragImage.getX() + dragImage.getWidth() / 2f;
                overlayY = dragImage.getY() + dragImage.getHeight() / 2f;

                for (GameCell destination : blankCellList) {

                    if (findPathBetween(source, destination)) {
                        return;
                    }
                }
            }
        }

        moveGlowToUser();


    }

    /**
     * Like collectNeighbors, but it matches against cellNoToMatch instead of each cell's own
     * value, and it never enters source. Started on a blank, it gathers the blank plus the
     * connected cells of that value. For a 2 moving onto a blank beside a chain of three 2s, the
     * group is the blank plus the three, size 4.
     */
    private void collectGroupOfValue(GameCell cell, int cellNoToMatch, GameCell source) {

        if (!groupCells.contains(cell)) {
            groupCells.add(cell);
        }

        if (cell.getAbove() != null && (cell.getAbove().getValue() == cellNoToMatch) && !groupCells.contains(cell.getAbove()) && cell.getAbove() != source) {
            groupCells.add(cell.getAbove());
            collectGroupOfValue(cell.getAbove(), cellNoToMatch, source);
        }

        if (cell.getBelow() != null && (cell.getBelow().getValue() == cellNoToMatch) && !groupCells.contains(cell.getBelow()) && cell.getBelow() != source) {
            groupCells.add(cell.getBelow());
            collectGroupOfValue(cell.getBelow(), cellNoToMatch, source);
        }

        if (cell.getUpperLeft() != null && (cell.getUpperLeft().getValue() == cellNoToMatch) && !groupCells.contains(cell.getUpperLeft()) && cell.getUpperLeft() != source) {
            groupCells.add(cell.getUpperLeft());
            collectGroupOfValue(cell.getUpperLeft(), cellNoToMatch, source);
        }

        if (cell.getLowerLeft() != null && (cell.getLowerLeft().getValue() == cellNoToMatch) && !groupCells.contains(cell.getLowerLeft()) && cell.getLowerLeft() != source) {
            groupCells.add(cell.getLowerLeft());
            collectGroupOfValue(cell.getLowerLeft(), cellNoToMatch, source);
        }

        if (cell.getUpperRight() != null && (cell.getUpperRight().getValue() == cellNoToMatch) && !groupCells.contains(cell.getUpperRight()) && cell.getUpperRight() != source) {
            groupCells.add(cell.getUpperRight());
            collectGroupOfValue(cell.getUpperRight(), cellNoToMatch, source);
        }

        if (cell.getLowerRight() != null && (cell.getLowerRight().getValue() == cellNoToMatch) && !groupCells.contains(cell.getLowerRight()) && cell.getLowerRight() != source) {
            groupCells.add(cell.getLowerRight());
            collectGroupOfValue(cell.getLowerRight(), cellNoToMatch, source);
        }

    }

    /**
     * Builds the blocked list, asks PathFinder for a route and maps its steps to board cells. Once
     * all steps map to cells with valid path coordinates, it starts animatePathWithTarget with
     * dragImage showing the source's sprite. Returns true whenever PathFinder returned at least
     * one step, and false when there is no route.
     */
    private boolean findPathBetween(GameCell source, GameCell destination) {

        ArrayList<int[]> clearCellList = new ArrayList<>();
        boolean found = true;

        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < columnCount; j++) {

                GameCell cell = findCellByName(i + "_" + j);

                if (cell != null) {
                    if (cell.getValue() != 0 && cell != source) {
                        clearCellList.add(new int[]{cell.getRow(), cell.getColumn()});
                    }
                } else {
                    clearCellList.add(new int[]{i, j});
                }
            }
        }

        ArrayList<int[]> result = PathFinder.findPath(0, 16, 5, source.getRow(), source.getColumn(),
                destination.getRow(), destination.getColumn(), clearCellList);
        Collections.reverse(result);

        Logger.log("robot animation path == >> " + result.toString());

        if (robotPathCells != null) {
            robotPathCells.clear();
        }

        if (result.size() > 0) {

            for (int[] step : result) {

                for (int i = 0; i < 16; i++) {
                    for (int j = 0; j < 5; j++) {

                        if (step[0] == i && step[1] == j) {

                            GameCell c = findCellByName(step[0] + "_" + step[1]);

                            if (c != null) {

                                pathRow = c.getPathRow();
                                pathCol = c.getPathColumn();

                                if (pathRow != -1 && pathCol != -1) {

                                    // Callers center dragImage on the source before calling, so
                                    // the animation starts there.
                                    dragImage.setDrawable(cellSprites[cellValues.indexOf(source.getValue())]);
                                    dragImage.setVisible(true);
                                    robotPathCells.add(c);

                                    if (robotPathCells.size() > 0 && robotPathCells.size() == result.size()) {

                                        animatePathWithTarget(new ArrayList<>(robotPathCells), source, destination);

                                        pathAnimating = true;
                                    }
                                }
                            }

                            break;
                        }
                    }
                    Logger.log(" ");
                }
            }
        } else {

            found = false;
        }

        return found;
    }

    /**
     * Places the next values on random blanks. With more than four blanks, four shuffled blanks
     * get nextValues[0..3], each with a 1.5 s Tween.from of type 300 starting from 0 and a 0.5 s
     * tween of type 1 toward 0. With four or fewer, every blank is filled, needsRecheck is raised,
     * and placedCells records those cells. The pool is then reshuffled and the preview row shows
     * the new first four.
     */
    private void spawnCells() {

        Logger.log(" ================== >>> in genrate position   ::::  ");

        ArrayList<GameCell> blankCellList = new ArrayList<>();
        blankCellList.clear();
        placedCells.clear();

        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                if (cells[i][j].getValue() == 0) {
                    blankCellList.add(cells[i][j]);
                }
            }
        }

        // Exactly four blanks take the near-full branch, so a board with four gaps is filled and
        // flagged for the end-of-game check.
        if (blankCellList.size() > 4) {

            Logger.log(" ================== >>> in genrate position   blankCellList.size  ::::  " + blankCellList.size());

            Collections.shuffle(blankCellList);

            for (int i = 0; i < 4; i++) {

                blankCellList.get(i).setValue(nextValues.get(i));

                final Tween fadeIn = Tween.from(blankCellList.get(i), 300, 1.5f);
                fadeIn.target(0f);
                fadeIn.setCallback(new ItemCountCallback(this, blankCellList, i));

                fadeIn.setCallbackTriggers(TweenCallback.COMPLETE);
                fadeIn.start(tweenManager);

                final Tween scale = Tween.to(blankCellList.get(i), 1, 0.5f);
                scale.target(0f);
                scale.setCallback(new ZIndexAnimCallback(this, blankCellList, i));

                scale.setCallbackTriggers(TweenCallback.COMPLETE);
                scale.start(tweenManager);
            }

        } else {
             Logger.log(" ================== >>> in genrate position   ::::  323333");

            needsRecheck = true;

            for (int i = 0; i < blankCellList.size(); i++) {

                // nextValues holds nine entries, enough for the at most four blanks this branch
                // handles.
                blankCellList.get(i).setValue(nextValues.get(i));

                final Tween fadeIn = Tween.from(blankCellList.get(i), 300, 0.5f);
                fadeIn.target(0f);
                fadeIn.setCallback(new ResetItemScaleCallback(this, blankCellList, i));

                fadeIn.setCallbackTriggers(TweenCallback.COMPLETE);
                fadeIn.start(tweenManager);

                final Tween scale = Tween.from(blankCellList.get(i), 1, 0.5f);
                scale.target(1f);

                scale.setCallback(new ZIndexPulseAction(this, blankCellList, i));
                scale.setCallbackTriggers(TweenCallback.COMPLETE);
                scale.start(tweenManager);


                placedCells.add(blankCellList.get(i));
            }
        }

        // The pool is shuffled after placing, so the preview row refreshed next shows the first
        // four values the next spawn will read.
        Collections.shuffle(nextValues);

        for (int i = 0; i < nextCells.length; i++) {

            nextCells[i].setValue(nextValues.get(i));
        }
    }

    /**
     * Returns every ghost to its home slot after a merge has moved it, using the same formulas as
     * loadAssets; the two must stay in step, or merges start the ghosts from the wrong place. Like
     * loadAssets, it leaves cellStartX and cellStartY at their final values.
     */
    final void resetGhostCellPositions() {

        cellStartY = scaleDp(100);
        int cellWidth = scaleDp(125), cellHeight = scaleDp(108), spacing = scaleDp(8);

        for (int r = 0; r < rowCount; r++) {

            cellStartX = (screenWidth / 2) - (columnCount * (cellWidth - (3 * spacing)) / 2);
            cellStartX -= spacing * 2;

            for (int c = 0; c < columnCount; c++) {

                int offsetY = cellStartY;

                if (c % 2 != 0) {
                    offsetY -= cellHeight / 2;
                }

                ghostCells[r][c].setSize(cellWidth, cellHeight);
                ghostCells[r][c].setPosition(cellStartX, offsetY);

                cellStartX += cellWidth - (spacing * 3);
            }

            cellStartY += cellHeight + spacing;
        }
    }

}
