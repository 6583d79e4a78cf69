/*
 * Runs a libGDX puzzle board of 40 staggered-column cells that hold powers of two. The player
 * moves one number along a free path, and every connected group of four or more equal numbers is
 * pulled into one cell. create only queues assets; render waits for the AssetManager, calls
 * loadAssets once to build the stage, and from then on each frame advances tweens, draws the stage
 * and particle effects, and refreshes the score and button state. Touch events drive a
 * select-then-target state machine that leads to findPath, animatePath and handleTargetCell, while
 * generateNewCells and checkMatches add numbers, clear groups and detect the end of a game.
 * Delayed work goes through timers and tween callbacks built with this screen, and the board and
 * upcoming numbers are kept as JSON in PreferenceManager.
 */
package com.welritia.cellconnect;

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
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.welritia.cellconnect.accessor.ImageAccessor;
import com.welritia.cellconnect.accessor.LabelAccessor;
import com.welritia.utils.CommonData;
import com.welritia.utils.PreferenceManager;
import com.welritia.utils.SoundManager;

import game.board.logic.GameCell;
import game.board.logic.CoinLabel;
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

/**
 * Serves as the libGDX application and, outside the tutorial, as the raw InputProcessor; during
 * the tutorial, input goes to mainStage and its actor listeners instead. Package-private fields
 * can be reached by the callback, runnable and timer task classes that are constructed with this
 * screen.
 */
public class CellConnectScreen extends ApplicationAdapter implements InputProcessor {

    /**
     * Built in loadAssets; being static, they belong to the class and not to one screen instance.
     */
    private static Label.LabelStyle numberLabelStyle;
    private static Label.LabelStyle titleLabelStyle;
    private static Label.LabelStyle messageLabelStyle;
    private static Label.LabelStyle coinLabelStyle;

    /**
     * screenWidth and screenHeight are read in create, and designScale is the longer of the two,
     * the base of every scaleDimension result.
     */
    public static int screenWidth, screenHeight, designScale;
    private static GlyphLayout scoreLayout;
    private static GlyphLayout scoreValueLayout;
    private static GlyphLayout nextLayout;

    /**
     * Index-to-value table: numberSprites[i] shows the atlas region named after
     * powersOfTwo.get(i), so powersOfTwo.indexOf(value) turns a cell value into its sprite index,
     * for example 8 gives index 4 and 4096 gives 13. ArrayList.indexOf returns -1 for a value not
     * in the list.
     */
    public static final ArrayList<Integer> powersOfTwo = new ArrayList<>(Arrays.asList(
            0, 1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096));
    /**
     * Fourteen drawables, one per powersOfTwo entry, filled in loadAssets once the atlas is
     * loaded.
     */
    public static TextureRegionDrawable[] numberSprites;

    private BitmapFont bodyFont, titleFont;

    private Sprite lineSprite, blockSprite;

    /**
     * next holds the four preview cells beside the "Next : " label; shadowCells holds hidden twins
     * at the same positions, which are the pieces that actually slide when a group merges.
     */
    private GameCell[] next;
    private GameCell[][] shadowCells;
    /**
     * Board cells as rowCount by columnCount; row r holds the five open slots of gridMask
     * half-rows 2r and 2r+1.
     */
    GameCell[][] cells;
    GameCell selectedCell, targetCell, hintCellA, hintCellB;
    Image touchedActor, glowCurrent, pressedActor;
    ParticleEffect tailEffect, sparkEffect;
    private ParticleEffect starEffect;
    /**
     * Tutorial step number in a one-element array; the reference is final while levelMode[0]
     * changes as the tutorial advances.
     */
    final Integer[] levelMode = {1};
    private final int designWidth = 800;
    /**
     * Where actionTimer, scheduledTimer or lineTimer is replaced, the old one is cancelled first,
     * so earlier scheduled work in that field is dropped; dispose cancels all five.
     */
    Timer actionTimer, auxTimer, scheduledTimer;
    private Timer handlerTimer, lineTimer;

    /**
     * Number of preview slots, and so of leading nextNumbers entries shown in them.
     */
    private int nextSlotCount = 4;
    private AssetManager assetManager;
    Stage mainStage;
    private SpriteBatch batch;
    private TextureAtlas textureAtlas;
    TweenManager tweenManager;
    SoundManager soundManager;

    /**
     * Sixteen half-rows by five columns, where -1 means no cell. Even half-rows open columns 1 and
     * 3 and odd ones open 0, 2 and 4, so each pair of half-rows holds five cells and all sixteen
     * hold 40, matching rowCount times columnCount.
     */
    int[][] gridMask = {
            {-1, 0, -1, 0, -1}, {0, -1, 0, -1, 0}, {-1, 0, -1, 0, -1}, {0, -1, 0, -1, 0},
            {-1, 0, -1, 0, -1}, {0, -1, 0, -1, 0}, {-1, 0, -1, 0, -1}, {0, -1, 0, -1, 0},
            {-1, 0, -1, 0, -1}, {0, -1, 0, -1, 0}, {-1, 0, -1, 0, -1}, {0, -1, 0, -1, 0},
            {-1, 0, -1, 0, -1}, {0, -1, 0, -1, 0}, {-1, 0, -1, 0, -1}, {0, -1, 0, -1, 0}};
    /**
     * Column index for each open slot: in every pair of half-rows the five open slots, read top
     * row first and left to right, get 0, 1, 2, 3 and 4, the same order in which loadAssets fills
     * col.
     */
    int[][] gridSlotA = {{-1, 0, -1, 1, -1}, {2, -1, 3, -1, 4}, {-1, 0, -1, 1, -1}, {2, -1, 3, -1, 4},
            {-1, 0, -1, 1, -1}, {2, -1, 3, -1, 4}, {-1, 0, -1, 1, -1}, {2, -1, 3, -1, 4}, {-1, 0, -1, 1, -1},
            {2, -1, 3, -1, 4}, {-1, 0, -1, 1, -1}, {2, -1, 3, -1, 4}, {-1, 0, -1, 1, -1}, {2, -1, 3, -1, 4},
            {-1, 0, -1, 1, -1}, {2, -1, 3, -1, 4}};
    /**
     * Half-row index for each open slot: pair k gives its five slots 2k+1, 2k, 2k+1, 2k, 2k+1, so
     * odd columns, which the layout draws half a cell lower, get the lower index. Example:
     * cells[3][1] gets 6 while cells[3][0] and cells[3][2] get 7.
     */
    int[][] gridSlotB = {{-1, 1, -1, 0, -1}, {1, -1, 0, -1, 1}, {-1, 3, -1, 2, -1}, {3, -1, 2, -1, 3},
            {-1, 5, -1, 4, -1}, {5, -1, 4, -1, 5}, {-1, 7, -1, 6, -1}, {7, -1, 6, -1, 7}, {-1, 9, -1, 8, -1},
            {9, -1, 8, -1, 9}, {-1, 11, -1, 10, -1}, {11, -1, 10, -1, 11}, {-1, 13, -1, 12, -1},
            {13, -1, 12, -1, 13}, {-1, 15, -1, 14, -1}, {15, -1, 14, -1, 15}};

    /**
     * Running position during a layout pass; both are recomputed from scratch at the start of each
     * pass.
     */
    private int layoutX, layoutY;
    /**
     * How many distinct start positions pickRandomNumbers draws for a new board.
     */
    private int randomCount = 5;
    int rowCount = 8;
    int columnCount = 5;

    /**
     * numberCells and shadowCellList hold the same objects as cells and shadowCells in creation
     * order; findCell and findShadowCell search them by name.
     */
    private ArrayList<GameCell> numberCells = new ArrayList<>();
    private ArrayList<GameCell> shadowCellList = new ArrayList<>();
    /**
     * Output of findSameGroup; every caller clears it before a search.
     */
    ArrayList<GameCell> sameNumberGroup = new ArrayList<>();
    /**
     * Cells filled by the latest generateNewCells call; undoMove empties them again.
     */
    private ArrayList<GameCell> newCells = new ArrayList<>();
    private ArrayList<GameCell> filledCells = new ArrayList<>();
    private ArrayList<GameCell> pathCells;
    /**
     * Bag of values for new cells: three 1s, two 2s, three 4s and one 8. It is shuffled after each
     * generation and its first four entries are shown in the preview slots, which are exactly the
     * values the next generation places.
     */
    private ArrayList<Integer> nextNumbers = new ArrayList<>(Arrays.asList(1, 2, 4, 1, 4, 8, 1, 2, 4));
    /**
     * Pairs of getRow and getColumn values that the path finder treats as blocked: every filled
     * cell except the selected one, plus every gridMask position that has no cell.
     */
    ArrayList<int[]> freeCellCoords;

    /**
     * hasPossibleMove is set when checkMatches clears a group; isGeneratedMove marks that the last
     * generation filled the final empty cells, which checkMatches treats as a possible end of
     * game.
     */
    private boolean hasStarted = false, hasPossibleMove = false, isGeneratedMove = false;
    boolean hasManyFilled = false;

    /**
     * isFirstClick means nothing is selected; isSecondClick means a cell is selected and the next
     * tap either reselects or chooses the target.
     */
    private boolean isFirstClick = true, isSecondClick = false, isFirstTouch = true;
    /**
     * firstRow/firstCol locate the selected cell and selectedRow/selectedCol the target; both
     * pairs come from getRow and getColumn and are handed to PathFinder.
     */
    int firstRow = 0, firstCol = 0, selectedRow = 0, selectedCol = 0;
    private int extraCountA = 0, extraCountB = 0;

    boolean isDragging = false;
    /**
     * Time of the last accepted button tap, shared by all buttons, so an accepted tap on any
     * button opens the debounce window for all of them.
     */
    long lastClickTime = 0;
    int touchRow;
    int touchCol;

    private int pathRow = -1;
    private int pathCol = -1;
    long animDuration = 400;
    private long idleTime = 0;

    Image undoButton, powerButton, selectionImage, transparentOverlay,
            lineImage, excellentImage, goodImage, greatImage, veryGoodImage, awesomeImage,
            coinIconOne, coinIconTwo, coinIconThree, handCursor, backButton, handTarget,
            highlightImage, glowImage;
    private Image backgroundImage;

    private Label scoreLabel, nextLabel;
    Label scoreValueLabel, nextTitle, hiddenLabelOne, hiddenLabelTwo, hiddenLabelThree, hiddenLabelFour;
    float scaleFactor = 1;

    /**
     * Runs at the end of each pulse cycle started by pulseTouchedCell while the cell stays
     * pressed.
     */
    private Runnable onFinishAction = new TouchPulseRunnable(this);
    CoinLabel coinButton;
    boolean showLine = false;
    boolean canTouch = false;
    boolean hasUndoMove = false;
    /**
     * Source and destination of the last move; undoMove reads both.
     */
    GameCell movedFrom, movedTo;
    boolean showPathEffect = false;
    boolean isPressed = false;
    boolean undoAvailable = false;
    /**
     * While true, render re-aims the tutorial guide line every frame from hintCellA toward the
     * moving hand.
     */
    boolean hasPendingMerge = false;
    boolean showGroupEffect = false, showSparkEffect = false;
    private boolean isLoaded = false;

    /**
     * Score at the last save point; saveGame stores it, and loadGame restores it and the label.
     */
    int savedScore;
    float dragCenterX, dragCenterY;

    @Override
    public void create() {
        // Only queues loading; nothing can be drawn until render sees the AssetManager finish and
        // calls loadAssets.
        Logger.log("_FONT_LOAD onCreate() start");
        assetManager = new AssetManager();
        pathCells = new ArrayList<>();
        soundManager = SoundManager.getInstance(Classic_Playing.context);
        tweenManager = new TweenManager();
        Tween.registerAccessor(Label.class, new LabelAccessor());
        Tween.registerAccessor(Image.class, new ImageAccessor());
        // Screen size must be read before getMaxScreenSide, since designScale and every
        // scaleDimension value depend on it.
        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();
        designScale = getMaxScreenSide();
        handlerTimer = new RenderThreadTimer();
        numberSprites = new TextureRegionDrawable[14];
        batch = new SpriteBatch();
        assetManager.load("line.png", Texture.class);
        assetManager.load("block.png", Texture.class);
        mainStage = new Stage();
        assetManager.load("playingaset.atlas", TextureAtlas.class);
        // The stage takes input first; loadAssets later hands input to this screen unless the
        // tutorial runs.
        Gdx.input.setInputProcessor(mainStage);
        bodyFont = new BitmapFont();
        titleFont = new BitmapFont();
        InternalFileHandleResolver resolver = new InternalFileHandleResolver();
        // The FreeType loaders have to be registered before the .ttf load request so the
        // AssetManager can turn that file into a BitmapFont.
        assetManager.setLoader(FreeTypeFontGenerator.class,
                new FreeTypeFontGeneratorLoader(resolver));
        assetManager.setLoader(BitmapFont.class, ".ttf",
                new FreetypeFontLoader(resolver));
        FreetypeFontLoader.FreeTypeFontLoaderParameter fontParams = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        fontParams.fontFileName = "poetsenone_regular.ttf";
        // Design size 50 becomes 75 pixels on a screen whose long side is 1920, since 1920 * 50 /
        // 1280 = 75.
        fontParams.fontParameters.size = scaleDimension(50);
        FreeTypeFontGenerator.FreeTypeFontParameter generatorParams = fontParams.fontParameters;
        generatorParams.borderWidth = 1.0f;
        generatorParams.shadowColor = generatorParams.borderColor = Color.GRAY;
        generatorParams.shadowOffsetX = 1;
        generatorParams.shadowOffsetY = 1;
        assetManager.load("poetsenone_regular.ttf", BitmapFont.class, fontParams);
        lineSprite = new Sprite();
        Logger.log("_FONT_LOAD onCreate() finished");
    }

    @Override
    public void render() {
        // update returns false while assets are still loading; each such frame clears to a random
        // color and draws nothing else.
        if (!assetManager.update()) {
            Random r = new Random();
            Gdx.gl.glClearColor(r.nextInt(100) / 100f, r.nextInt(100) / 100f,
                    r.nextInt(100) / 100f, 1f);
            Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT);
            CommonData.flagValue = false;
            return;
        }
        // loadAssets runs on the first frame after loading and that frame ends there; isLoaded is
        // set inside loadAssets.
        if (!isLoaded) {
            loadAssets();
            return;
        }
        // Tweens advance before the stage acts, so positions they change are drawn in the same
        // frame.
        if (tweenManager != null) {
            tweenManager.update(Gdx.graphics.getDeltaTime());
        }

        Gdx.gl.glClearColor(0, 0, 0, 1f);
        Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT);

        // Stage drawing and effect drawing are each wrapped so an exception is printed and the
        // rest of the frame still runs.
        try {
            if (mainStage != null) {
                mainStage.act();
                mainStage.draw();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The SpriteBatch draws after the stage, so particle effects and the blocked-path line
        // appear above every actor.
        batch.begin();

        try {
            // The tail effect follows the center of highlightImage, which animatePath moves from
            // cell to cell.
            if (showPathEffect) {
                dragCenterX = highlightImage.getX() + highlightImage.getWidth() / 2f;
                dragCenterY = highlightImage.getY() + highlightImage.getHeight() / 2f;
                tailEffect.setPosition(dragCenterX, dragCenterY);
                tailEffect.update(Gdx.graphics.getDeltaTime());
                tailEffect.draw(batch);
                if (tailEffect.isComplete()) {
                    tailEffect.reset();
                }
            }
            // The star effect restarts each time it completes, so it loops for as long as
            // showGroupEffect stays true.
            if (showGroupEffect) {
                starEffect.update(Gdx.graphics.getDeltaTime());
                starEffect.draw(batch);
                if (starEffect.isComplete()) {
                    starEffect.reset();
                }
            }

            // Unlike the star effect, the spark effect turns itself off after one full play.
            if (showSparkEffect) {
                sparkEffect.update(Gdx.graphics.getDeltaTime());
                sparkEffect.draw(batch);
                if (sparkEffect.isComplete()) {
                    sparkEffect.reset();
                    showSparkEffect = false;
                }
            }

            if (showLine) {
                lineSprite.draw(batch);
                blockSprite.draw(batch);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        batch.end();

        // Touch is enabled only after the first fully drawn frame.
        if (!hasStarted) {
            hasStarted = true;
            canTouch = true;
        }
        // Re-centres the score block every frame from the current label text, so the block stays
        // centred as the number gains digits.
        updateScoreText(scoreValueLabel.getText().toString());
        updateBonusState();
        if (hasPendingMerge) updateLinePosition(hintCellA, hintCellB);
    }

    /** Counts the filled cells and enables the power button when more than ten are filled. */
    private void updateBonusState() {
        // The list is rebuilt from the whole board every frame, so 11 filled cells enable the
        // button and 10 dim it again.
        filledCells.clear();
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                if (cells[i][j].getValue() != 0) {
                    filledCells.add(cells[i][j]);
                }
            }
        }
        // Alpha is the only visual change; touchUp still passes a tap on the button to
        // PowerOnCheckTask either way.
        if (filledCells.size() > 10) {
            hasManyFilled = true;
            powerButton.getColor().a = 1.0f;
        } else {
            hasManyFilled = false;
            powerButton.getColor().a = 0.5f;
        }
    }

    // Method for update scoreLabel Value
    private void updateScoreText(String scoreText) {
        // Centres "SCORE : " plus the value as one block midway between the back button's right
        // edge and the power button's left edge. Example: right edge 150 and left edge 600 give
        // centre 375; a 200-wide label, a 40-wide value and a 15-pixel gap give half width 127.5,
        // so the label starts at 247.5.
        float labelWidth = scoreLayout.width;
        float labelHeight = scoreLayout.height;
        scoreValueLayout.setText(bodyFont, scoreText);
        float valueWidth = scoreValueLayout.width;
        float valueHeight = scoreValueLayout.height;
        float centerX = (powerButton.getX() - (backButton.getWidth() + backButton.getX())) / 2f + (backButton.getWidth() + backButton.getX());
        float halfWidth = (valueWidth + labelWidth + scaleDimension(10)) / 2f;
        scoreLabel.setSize(scaleDimension((int) labelWidth), scaleDimension((int) labelHeight));
        // The label sits 80 scaled units below the top, or counter + 40 units when
        // CommonData.enabled is set.
        scoreLabel.setPosition(centerX - halfWidth, screenHeight
                - scaleDimension(CommonData.enabled ? (80 + CommonData.counter - 40)
                : 80));
        scoreValueLabel.setSize(scaleDimension((int) valueWidth), scaleDimension((int) valueHeight));
        // The value sits 5 scaled units after the label and is centred vertically on it.
        scoreValueLabel.setPosition(scoreLabel.getX() + labelWidth + scaleDimension(5), scoreLabel.getY() - (labelHeight / 2) + (valueHeight / 2));
    }

    private void generateNewCells() {
        // Collects every empty cell first, so the count below decides between the two branches.
        ArrayList<GameCell> blankCells = new ArrayList<GameCell>();
        blankCells.clear();
        newCells.clear();
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                if (cells[i][j].getValue() == 0) {
                    blankCells.add(cells[i][j]);
                }
            }
        }
        Logger.log(">>>>>>>>>>>>>>    generatePosition in    blankcelllist.size() :" + blankCells.size());

        // With more than four empty cells exactly four are filled. With four or fewer every one is
        // filled and isGeneratedMove is set, so checkMatches can end the game if nothing clears;
        // with none, no tween is pushed and an empty timeline starts.
        if (blankCells.size() > 4) {
            Collections.shuffle(blankCells);

            Timeline timeline = Timeline.createParallel();
            for (int i = 0; i < 4; i++) {

                // Values come from the first four nextNumbers entries, the ones the preview slots
                // showed.
                blankCells.get(i).setValue(nextNumbers.get(i));

                Timeline parallelLaunch = Timeline.createSequence();
                parallelLaunch.beginSequence();

                // Each new cell gets a from-tween of type 300 over 1.5 s. Alongside it run three
                // chained type-1 tweens to 0, 1.2 and then 1, each 0.5 s; NewCellCallback receives
                // the list and the index when the from-tween completes.
                Tween tweenMove = Tween.from(blankCells.get(i), 300, 1.5f);
                tweenMove.target(0);
                tweenMove.setCallback(new NewCellCallback(this, blankCells, i));
                tweenMove.setCallbackTriggers(TweenCallback.COMPLETE);
                parallelLaunch.push(tweenMove);

                parallelLaunch.end();

                Timeline comebackSeq = Timeline.createSequence();
                comebackSeq.beginSequence();
                Tween tweenScale = Tween.to(blankCells.get(i), 1, 0.5f);
                tweenScale.target(0);
                comebackSeq.push(tweenScale);

                tweenScale = Tween.to(blankCells.get(i), 1, 0.5f);
                tweenScale.target(1.2f);
                comebackSeq.push(tweenScale);

                tweenScale = Tween.to(blankCells.get(i), 1, 0.5f);
                tweenScale.target(1);
                comebackSeq.push(tweenScale);
                comebackSeq.end();

                // Each cell's pair of sequences is pushed as its own parallel block in the outer
                // parallel timeline, so all new cells animate at once.
                timeline.beginParallel();
                timeline.push(parallelLaunch);
                timeline.push(comebackSeq);
                timeline.end();
                newCells.add(blankCells.get(i));

            }

            // to call when the translation is done
            timeline.setCallback(new NewCellsDoneCallback(this));
            // NewCellsDoneCallback fires once, after every cell's animations have completed.
            timeline.setCallbackTriggers(TweenCallback.COMPLETE);
            timeline.start(this.tweenManager);

        } else {

            Logger.log(">>>>>>>>>>>>>>    generatePosition in    in condirion false :" + blankCells.size());
            isGeneratedMove = true;
            Timeline timeline = Timeline.createParallel();
            for (int i = 0; i < blankCells.size(); i++) {

                // Only as many values as there are empty cells are used, at most four.
                blankCells.get(i).setValue(nextNumbers.get(i));
                Timeline parallelLaunch = Timeline.createSequence();
                parallelLaunch.beginSequence();

                Tween tweenMove = Tween.from(blankCells.get(i), 300, 1.5f);
                tweenMove.target(0);

                // RemainingCellCallback replaces NewCellCallback in this branch, and
                // RemainingCellsDoneCallback replaces the completion callback below.
                tweenMove.setCallback(new RemainingCellCallback(this, blankCells, i));
                tweenMove.setCallbackTriggers(TweenCallback.COMPLETE);
                parallelLaunch.push(tweenMove);

                parallelLaunch.end();

                Timeline comebackSeq = Timeline.createSequence();
                comebackSeq.beginSequence();
                Tween tweenScale = Tween.to(blankCells.get(i), 1, 0.5f);
                tweenScale.target(0);
                comebackSeq.push(tweenScale);

                tweenScale = Tween.to(blankCells.get(i), 1, 0.5f);
                tweenScale.target(1.2f);
                comebackSeq.push(tweenScale);

                tweenScale = Tween.to(blankCells.get(i), 1, 0.5f);
                tweenScale.target(1);
                comebackSeq.push(tweenScale);
                comebackSeq.end();

                timeline.beginParallel();

                timeline.push(parallelLaunch);
                timeline.push(comebackSeq);
                timeline.end();
                newCells.add(blankCells.get(i));
            }

            // to call when the translation is done
            timeline.setCallback(new RemainingCellsDoneCallback(this));
            timeline.setCallbackTriggers(TweenCallback.COMPLETE);
            timeline.start(this.tweenManager);
        }

        // The shuffle happens after placement, so the preview now shows the values the following
        // call will place.
        Collections.shuffle(nextNumbers);
        for (int i = 0; i < next.length; i++) {
            next[i].setValue(nextNumbers.get(i));
        }

        // The label text is parsed back into savedScore so the saved score matches what the player
        // sees.
        savedScore = Integer.valueOf(scoreValueLabel.getText().toString());
        saveGame();
    }

    private ArrayList<Integer> pickRandomNumbers() {
        ArrayList<Integer> positions = new ArrayList<Integer>();

        // Draws until it holds five distinct positions in 1..40; repeats are simply drawn again,
        // and since 5 is far below 40 the loop ends.
        while (positions.size() < randomCount) {
            int value = randomInt(1, 40);

            if (!positions.contains(value)) {
                positions.add(value);
            }
        }

        return positions;
    }

    /* picks random cell positions and fills them with numbers from the next list */
    private void initRandomNumbers() {
        ArrayList<Integer> values = pickRandomNumbers();
        // Positions count 1 to 40 in row-major order, so position p maps to
        // cells[(p-1)/5][(p-1)%5]; position 12 is cells[2][1].
        int position = 1;
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount && values.size() >= 0; j++) {
                // Each step takes the first entry after shuffling, so start values follow the
                // weights of nextNumbers.
                Collections.shuffle(nextNumbers);
                Collections.shuffle(nextNumbers);
                int value = nextNumbers.get(0);

                if (values.contains(position)) {
                    cells[i][j].setValue(value);
                    values.remove(Integer.valueOf(position));
                }
                position++;
            }
        }

        // Five random cells can already form a group of four, and checkMatches clears it before
        // play begins.
        checkMatches();
        values.clear();

        // Only a fresh game resets revive, score and save; on resume, loadAssets overwrites this
        // board afterwards with loadGame.
        if (!PreferenceManager.isResumeGame()) {
            PreferenceManager.setReviveAvailable(true);
            savedScore = 0;
            PreferenceManager.setScore(0);
            saveGame();
        }
    }

    private int randomInt(int min, int max) {

        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        return rand.nextInt((max - min) + 1) + min;
    }

    /**
     * Links a cell to six neighbours by building "row_column" keys from getRow and getColumn and
     * looking each up with findCell: ±1 row with ±1 column for four diagonals and ±2 rows in the
     * same column. For cell 5_2 the keys are 6_1, 6_3, 7_2, 3_2, 4_1 and 4_3. A key that names no
     * cell yields null, so edge cells keep null links.
     */
    private void linkNeighbors(GameCell cell) {
        // The bounds checks only skip keys outside 0..15; any other missing neighbour is covered
        // by findCell returning null.
        if (cell.getRow() + 1 < 16) {
            //below left
            if (cell.getColumn() - 1 >= 0) {
                cell.setUpperLeft(findCell((cell.getRow() + 1) + "_" + (cell.getColumn() - 1)));
            }
            //below right
            if (cell.getColumn() + 1 < 16) {
                cell.setUpperRight(findCell((cell.getRow() + 1) + "_" + (cell.getColumn() + 1)));
            }
        }
        //Below Matrix
        if (cell.getRow() + 2 < 16) {
            cell.setAbove(findCell((cell.getRow() + 2) + "_" + (cell.getColumn())));
        }

        //up Matrix
        if (cell.getRow() - 2 >= 0) {
            cell.setBelow(findCell((cell.getRow() - 2) + "_" + (cell.getColumn())));
        }

        if (cell.getRow() - 1 >= 0) {
            //upper left
            if (cell.getColumn() - 1 >= 0) {
                cell.setLowerLeft(findCell((cell.getRow() - 1) + "_" + (cell.getColumn() - 1)));
            }
            //upper right
            if (cell.getColumn() + 1 < 16) {
                cell.setLowerRight(findCell((cell.getRow() - 1) + "_" + (cell.getColumn() + 1)));
            }
        }

    }

    /**
     * Puts every shadow cell back on its slot with the same arithmetic loadAssets uses for cells,
     * so shadow cells moved by animateMergeList line up with their cells again.
     */
    final void layoutShadowCells() {
        layoutY = scaleDimension(100);
        int size = scaleDimension(125);
        int h = scaleDimension(108);
        int spacing = scaleDimension(8);
        for (int i = 0; i < rowCount; i++) {
            int half = screenWidth / 2;
            // step is three spacings narrower than size, so neighbouring columns overlap. With
            // designScale 1280 and width 720, step is 101 and the first x is 360 - 252 - 16 = 92.
            int step = size - spacing * 3;
            layoutX = half - columnCount * step / 2 - spacing * 2;
            for (int j = 0; j < columnCount; j++) {
                int tmpY = layoutY;
                // Odd columns drop half a cell height, which produces the staggered rows.
                if (j % 2 != 0) {
                    tmpY -= h / 2;
                }
                shadowCells[i][j].setSize(size, h);
                shadowCells[i][j].setPosition(layoutX, tmpY);
                layoutX += step;
            }
            Logger.log(" ");
            // Rows climb by h + spacing from a scaled 100, so row 0 is nearest the bottom of the
            // screen.
            layoutY += h + spacing;
        }
    }

    private void loadAssets() {
        Logger.log("_FONT_LOAD init started");

        // Safe to fetch here because render calls this only after update reports loading finished.
        lineSprite = new Sprite(assetManager.get("line.png", Texture.class));
        blockSprite = new Sprite(assetManager.get("block.png", Texture.class));
        // GameCell.atlas is set before any GameCell is constructed below.
        textureAtlas = GameCell.atlas = assetManager.get("playingaset.atlas", TextureAtlas.class);

        for (int i = 0; i < numberSprites.length; i++) {
            // Region names are the decimal values, so index 3 loads the region named "4".
            numberSprites[i] = new TextureRegionDrawable(textureAtlas.findRegion("" + powersOfTwo.get(i)));
        }

        Logger.log("_FONT_LOAD : font started");
        // Both fonts become the one loaded FreeType font, replacing the default fonts made in
        // create.
        titleFont = bodyFont = assetManager.get("poetsenone_regular.ttf", BitmapFont.class);
        Logger.log("_FONT_LOAD : font ended");

        cells = new GameCell[rowCount][columnCount];
        shadowCells = new GameCell[rowCount][columnCount];
        next = new GameCell[nextSlotCount];

        // The stage draws actors in the order they were added: background first, then buttons,
        // board and effects.
        backgroundImage = new Image(textureAtlas.findRegion("bg"));
        backgroundImage.setSize(screenWidth, screenHeight);
        mainStage.addActor(backgroundImage);

        backButton = new Image(textureAtlas.findRegion("back_btn"));
        backButton.setSize(scaleDimension(90), scaleDimension(90));
        backButton.setPosition(scaleDimension(10), screenHeight - scaleDimension(100));
        backButton.setOrigin(Align.center);
        mainStage.addActor(backButton);

        undoButton = new Image(textureAtlas.findRegion("undo_btn1"));
        undoButton.setSize(scaleDimension(90), scaleDimension(90));
        undoButton.setPosition(screenWidth - scaleDimension(100), screenHeight - scaleDimension(100));
        undoButton.setOrigin(Align.center);
        mainStage.addActor(undoButton);

        powerButton = new Image(textureAtlas.findRegion("power_btn"));
        powerButton.setSize(scaleDimension(90), scaleDimension(90));
        powerButton.setPosition(screenWidth - scaleDimension(200), screenHeight - scaleDimension(100));
        powerButton.setOrigin(Align.center);
        // Starts dimmed; updateBonusState sets its alpha on every frame after this.
        powerButton.getColor().a = 0.5f;
        mainStage.addActor(powerButton);

        numberLabelStyle = new Label.LabelStyle();
        numberLabelStyle.font = this.bodyFont;
        numberLabelStyle.fontColor = Color.WHITE;

        titleLabelStyle = new Label.LabelStyle();
        titleLabelStyle.font = this.titleFont;
        titleLabelStyle.fontColor = Color.BLACK;

        Sprite msgbgSprite =
                new Sprite(new Texture(Gdx.files.internal("lblmsgbg.png")));
        messageLabelStyle = new Label.LabelStyle();
        messageLabelStyle.font = this.titleFont;
        messageLabelStyle.fontColor = Color.WHITE;
        messageLabelStyle.background = new SpriteDrawable(msgbgSprite);

        coinLabelStyle = new Label.LabelStyle();
        coinLabelStyle.font = this.titleFont;
        coinLabelStyle.fontColor = Color.WHITE;
        coinLabelStyle.background = new TextureRegionDrawable(new TextureRegion(
                new Texture(Gdx.files.internal("bg_coin.png"))));

        //for score text
        scoreLayout = new GlyphLayout();
        scoreLayout.setText(this.titleFont, "SCORE : ");
        float score_width, score_height;
        score_width = scoreLayout.width;
        score_height = scoreLayout.height;

        //digits
        scoreValueLayout = new GlyphLayout();
        scoreValueLayout.setText(this.bodyFont, "0");
        float s_width, s_height;
        s_width = scoreValueLayout.width;
        s_height = scoreValueLayout.height;

        // Same centring as updateScoreText, using the width of "0" as the starting value width.
        float pos_x = ((this.powerButton.getX() - (this.backButton.getWidth() + this.backButton.getX())) / 2)
                + (this.backButton.getWidth() + this.backButton.getX());
        float scorex = pos_x - ((score_width + s_width + scaleDimension(10)) / 2);
        scoreLabel = new Label("SCORE : ", titleLabelStyle);
        this.scoreLabel.setSize(score_width, score_height);
        this.scoreLabel.setPosition(scorex, screenHeight
                - scaleDimension(CommonData.enabled ? (80 + CommonData.counter - 40)
                : 80));
        this.scoreLabel.setAlignment(Align.bottomLeft);
        mainStage.addActor(this.scoreLabel);

        scoreValueLabel = new Label("0", numberLabelStyle);
        this.scoreValueLabel.setSize(s_width, s_height);
        this.scoreValueLabel.setPosition(this.scoreLabel.getX() + score_width + scaleDimension(5), (this.scoreLabel.getY() - (score_height / 2)) + (s_height / 2));
        this.scoreValueLabel.setAlignment(Align.bottomLeft);
        mainStage.addActor(this.scoreValueLabel);

        nextLayout = new GlyphLayout();
        nextLayout.setText(this.bodyFont, "Next : ");
        float next_width;
        next_width = nextLayout.width;

        layoutY = scaleDimension(100);
        int size = scaleDimension(125), h = scaleDimension(108), spacing = scaleDimension(8);
        int col = 0, row = 0;
        // Walks gridMask in reading order and packs its 40 open slots into cells[row][col], five
        // per row, giving each GameCell its gridSlotB and gridSlotA values plus row and col. A
        // shadow twin with identical arguments goes into shadowCells at the same index.
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 5; j++) {
                if (gridMask[i][j] != -1) {
                    cells[row][col] = new GameCell(textureAtlas.findRegion("0"), gridSlotB[i][j], gridSlotA[i][j], row, col);
                    System.out.print(cells[row][col].getRow() + " : " + cells[row][col].getColumn() + "  ");
                    this.numberCells.add(cells[row][col]);

                    this.shadowCells[row][col] = new GameCell(textureAtlas.findRegion("0"), gridSlotB[i][j], gridSlotA[i][j], row, col);
                    this.shadowCellList.add(shadowCells[row][col]);

                    col++;
                    if (col >= columnCount) {
                        row++;
                        col = 0;
                    }
                } else {
                    System.out.print("        ");
                }
            }
            Logger.log(" ");
        }

        // Same placement as layoutShadowCells, so each cell and its shadow share size and
        // position. Neighbours are linked here, after all cells exist, because findCell has to
        // find every neighbour.
        for (int i = 0; i < rowCount; i++) {
            int half = screenWidth / 2;
            int step = size - spacing * 3;
            layoutX = half - columnCount * step / 2 - spacing * 2;
            for (int j = 0; j < columnCount; j++) {
                System.out.print("    " + cells[i][j].getName());
                int tmpY = layoutY;
                if (j % 2 != 0) {
                    tmpY -= h / 2;
                }

                cells[i][j].setSize(size, h);
                cells[i][j].setPosition(layoutX, tmpY);
                shadowCells[i][j].setSize(size, h);
                shadowCells[i][j].setPosition(layoutX, tmpY);
                linkNeighbors(cells[i][j]);

                // Each shadow is added right after its cell, so it draws above it; it stays hidden
                // until a merge shows it.
                mainStage.addActor(cells[i][j]);
                mainStage.addActor(shadowCells[i][j]);

                shadowCells[i][j].setVisible(false);
                layoutX += step;

            }
            Logger.log(" ");
            layoutY += h + spacing;
        }

        // During the tutorial no random numbers are placed; startTutorial sets fixed values
        // instead.
        if (!PreferenceManager.isTutorial()) {
            initRandomNumbers();
        }

        // Width of the label plus the preview slots; the nextLabel x works out to (screenWidth -
        // totalWidth) / 2, which centres the row.
        float totalWidth = scaleDimension(75) * next.length + next_width
                + scaleDimension(scaleDimension(8) * nextSlotCount - 1);

        int gameWidth = screenWidth;
        nextLabel = new Label("Next : ", titleLabelStyle);
        this.nextLabel.setSize(next_width, scaleDimension(64));
        this.nextLabel.setPosition(gameWidth - (gameWidth - totalWidth) / 2f - totalWidth, screenHeight - scaleDimension(190));
        this.nextLabel.setOrigin(Align.center);
        mainStage.addActor(this.nextLabel);

        float itemWidth = scaleDimension(75);
        float itemHeight = scaleDimension(64);
        float itemGap = scaleDimension(8);
        float itemX = nextLabel.getX() + next_width;
        // Preview slots run left to right after the label, each 75 by 64 scaled with an 8-unit
        // gap, showing the first four nextNumbers entries.
        for (int i = 0; i < next.length; i++) {
            next[i] = new GameCell(textureAtlas.findRegion("0"));
            next[i].setSize(itemWidth, itemHeight);
            next[i].setPosition(itemX, screenHeight - scaleDimension(190));
            next[i].setValue(nextNumbers.get(i));
            mainStage.addActor(next[i]);
            itemX += itemWidth + itemGap;
        }

        //init particles affect liked tail
        tailEffect = new ParticleEffect();
        // The emitters' X-scale highs are set in scaled units so the tail's width follows screen
        // size.
        tailEffect.load(Gdx.files.internal("tail.part"), Gdx.files.internal(""));
        tailEffect.setPosition(0f, 0f);
        float val = scaleDimension(55);
        tailEffect.getEmitters().get(0).getXScale().setHigh(val);
        val = scaleDimension(22);
        tailEffect.getEmitters().get(1).getXScale().setHigh(val);
        tailEffect.start();

        //init particles affect liked Star
        starEffect = new ParticleEffect();
        starEffect.load(Gdx.files.internal("star.part"), Gdx.files.internal(""));
        // Star and spark effects are placed just above the score value.
        starEffect.setPosition(scoreValueLabel.getX(), scoreValueLabel.getY() + (s_height));
        starEffect.start();

        sparkEffect = new ParticleEffect();
        sparkEffect.load(Gdx.files.internal("effect.part"), Gdx.files.internal(""));
        sparkEffect.setPosition(scoreValueLabel.getX(), scoreValueLabel.getY() + (s_height));
        sparkEffect.start();

        //Highlight_image
        highlightImage = new Image(textureAtlas.findRegion("0"));
        highlightImage.setSize(scaleDimension(138) / 2, scaleDimension(119) / 2);
        highlightImage.setPosition(0, 0);
        mainStage.addActor(highlightImage);
        showPathEffect = false;
        highlightImage.setVisible(false);

        //selection_image
        selectionImage = new Image(textureAtlas.findRegion("0"));
        selectionImage.setSize(scaleDimension(138) / 2, scaleDimension(119) / 2);
        selectionImage.setPosition(0, 0);
        mainStage.addActor(selectionImage);
        selectionImage.setVisible(false);

        // Four hidden labels start at "0" with centred origins for later tweens.
        hiddenLabelOne = new Label("0", numberLabelStyle);
        this.hiddenLabelOne.setSize(s_width, s_height);
        this.hiddenLabelOne.setPosition(0, 0);
        this.hiddenLabelOne.setOrigin(Align.center);
        mainStage.addActor(hiddenLabelOne);
        hiddenLabelOne.setVisible(false);

        hiddenLabelTwo = new Label("0", numberLabelStyle);
        this.hiddenLabelTwo.setSize(s_width, s_height);
        this.hiddenLabelTwo.setPosition(0, 0);
        this.hiddenLabelTwo.setOrigin(Align.center);
        mainStage.addActor(hiddenLabelTwo);
        hiddenLabelTwo.setVisible(false);

        hiddenLabelThree = new Label("0", numberLabelStyle);
        this.hiddenLabelThree.setSize(s_width, s_height);
        this.hiddenLabelThree.setPosition(0, 0);
        this.hiddenLabelThree.setOrigin(Align.center);
        mainStage.addActor(hiddenLabelThree);
        hiddenLabelThree.setVisible(false);

        hiddenLabelFour = new Label("0", numberLabelStyle);
        this.hiddenLabelFour.setSize(s_width, s_height);
        this.hiddenLabelFour.setPosition(0, 0);
        this.hiddenLabelFour.setOrigin(Align.center);
        mainStage.addActor(hiddenLabelFour);
        hiddenLabelFour.setVisible(false);

        // handCursor, handTarget and lineImage are built but not added to the stage here; the
        // tutorial steps add them.
        handCursor = new Image(new Texture(Gdx.files.internal("hand1.png")));
        handCursor.setSize(scaleDimension(138), scaleDimension(132));
        handCursor.setPosition(0, 0);
        handCursor.setOrigin(Align.topLeft);
        handCursor.setVisible(false);

        handTarget = new Image(new Texture(Gdx.files.internal("hand1.png")));
        handTarget.setSize(scaleDimension(138), scaleDimension(132));
        handTarget.setPosition(0, 0);
        handTarget.setOrigin(Align.center);
        handTarget.setRotation(60f);
        handTarget.setVisible(false);

        lineImage = new Image(new Texture(Gdx.files.internal("linewhite.png")));
        lineImage.setSize(scaleDimension(10), scaleDimension(10));
        lineImage.setPosition(0, 0);
        lineImage.setOrigin(Align.center);
        lineImage.setVisible(false);

        // An exception from PathFinder.init is printed and setup continues.
        try {
            PathFinder.init();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //tutorial text1
        transparentOverlay = new Image(new Texture(Gdx.files.internal("transparent.png")));
        transparentOverlay.setSize(screenWidth, screenHeight);
        transparentOverlay.setPosition(0, 0);
        Color overlayColor = new Color();
        overlayColor.a = 1.0f;
        overlayColor.r = 29f;
        overlayColor.g = 218f;
        overlayColor.b = 210f;

        nextTitle = new Label("Next : ", messageLabelStyle);
        this.nextTitle.setSize(screenWidth, scaleDimension(100));
        this.nextTitle.setPosition(0, 0);
        this.nextTitle.setAlignment(Align.center);
        this.nextTitle.setVisible(false);

        glowImage = new Image(new Texture(Gdx.files.internal("anim_glow.png")));
        glowImage.setSize(scaleDimension(125), scaleDimension(108));
        glowImage.setOrigin(glowImage.getWidth() / 2f, glowImage.getHeight() / 2f);
        glowImage.setVisible(false);
        mainStage.addActor(glowImage);

        // Praise images start hidden at the origin.
        excellentImage = new Image(new Texture(Gdx.files.internal("excelent.png")));
        excellentImage.setSize(scaleDimension(273), scaleDimension(62));
        excellentImage.setPosition(0, 0);
        excellentImage.setOrigin(Align.center);
        excellentImage.setVisible(false);
        mainStage.addActor(excellentImage);

        goodImage = new Image(new Texture(Gdx.files.internal("good.png")));
        goodImage.setSize(scaleDimension(123), scaleDimension(61));
        goodImage.setPosition(0, 0);
        goodImage.setOrigin(Align.center);
        goodImage.setVisible(false);
        mainStage.addActor(goodImage);

        greatImage = new Image(new Texture(Gdx.files.internal("great.png")));
        greatImage.setSize(scaleDimension(158), scaleDimension(61));
        greatImage.setPosition(0, 0);
        greatImage.setOrigin(Align.center);
        greatImage.setVisible(false);
        mainStage.addActor(greatImage);

        veryGoodImage = new Image(new Texture(Gdx.files.internal("verygood.png")));
        veryGoodImage.setSize(scaleDimension(244), scaleDimension(61));
        veryGoodImage.setPosition(0, 0);
        veryGoodImage.setOrigin(Align.center);
        veryGoodImage.setVisible(false);
        mainStage.addActor(veryGoodImage);

        awesomeImage = new Image(new Texture(Gdx.files.internal("awesome.png")));
        awesomeImage.setSize(scaleDimension(242), scaleDimension(62));
        awesomeImage.setPosition(0, 0);
        awesomeImage.setOrigin(Align.center);
        awesomeImage.setVisible(false);
        mainStage.addActor(awesomeImage);

        // coin label and coin images
        coinButton = new CoinLabel("    ", coinLabelStyle);
        coinButton.setSize(scaleDimension(275), scaleDimension(108));

        // The coin label's x is the back button width minus its own width, which is negative, so
        // it starts partly off the left edge; a tap in touchUp slides it to x 0.
        coinButton.setPosition(backButton.getWidth() - coinButton.getWidth(), backButton.getY() - backButton.getHeight() * 2);
        coinButton.setOrigin(coinButton.getWidth() / 2f, coinButton.getHeight() / 2f);
        coinButton.setAlignment(Align.center);

        mainStage.addActor(coinButton);

        coinIconOne = new Image(new Texture(Gdx.files.internal("coinimg.png")));
        coinIconOne.setSize(scaleDimension(60), scaleDimension(62));
        // The first coin icon is aligned with the coin label's row.
        coinIconOne.setPosition(scaleDimension(5), backButton.getY() - (backButton.getHeight() * 2) + scaleDimension(23));
        coinIconOne.setOrigin(Align.center);
        coinIconOne.setVisible(false);
        mainStage.addActor(coinIconOne);

        coinIconTwo = new Image(new Texture(Gdx.files.internal("coinimg.png")));
        coinIconTwo.setSize(scaleDimension(60), scaleDimension(62));
        coinIconTwo.setPosition(0, 0);
        coinIconTwo.setOrigin(Align.center);
        coinIconTwo.setVisible(false);
        mainStage.addActor(coinIconTwo);

        coinIconThree = new Image(new Texture(Gdx.files.internal("coinimg.png")));
        coinIconThree.setSize(scaleDimension(60), scaleDimension(62));
        coinIconThree.setPosition(0, 0);
        coinIconThree.setOrigin(Align.center);
        coinIconThree.setVisible(false);
        mainStage.addActor(coinIconThree);

        // During the tutorial, input stays with mainStage so listeners added by startTutorial
        // receive touches; otherwise this screen takes raw input.
        if (PreferenceManager.isTutorial()) {
            if (Classic_Playing.handler != null) {
                Message msg = new Message();
                // Code 118 carries tutorial text to the host handler; what the code means is
                // decided by that handler.
                msg.what = 118;
                msg.obj = "Let's learn how the game work.";
                Classic_Playing.handler.sendMessage(msg);
            }
            startTutorial();

        } else {
            Gdx.input.setInputProcessor(this);
        }
        // From here on render skips loading and starts drawing.
        isLoaded = true;

        // Code 123 is sent once setup reaches this point; its meaning lies with the host handler.
        if (Classic_Playing.handler != null) {
            Message msg = new Message();
            msg.what = 123;
            Classic_Playing.handler.sendMessage(msg);
        } else {
            Logger.log("_FONT_LOAD init ended");
        }
        // Resume replaces the random board with the saved one; a fresh game saves its new board
        // right away.
        if (PreferenceManager.isResumeGame()) {
            loadGame();
        } else {
            saveGame();
        }
    }

    GameCell findCell(String key) {
        // Linear, case-insensitive search of the 40 cells by name; null means no cell, which
        // linkNeighbors and the blocked-coordinate builders rely on for masked positions.
        for (GameCell cell : numberCells) {
            if (cell.getName().equalsIgnoreCase(key)) {
                return cell;
            }
        }

        return null;
    }

    private GameCell findShadowCell(String key) {
        for (GameCell cell : shadowCellList) {
            if (cell.getName().equalsIgnoreCase(key)) {
                return cell;
            }
        }
        return null;
    }

    /** Collects into sameNumberGroup all connected cells carrying the same number. */
    private void findSameGroup(GameCell cell) {
        // Depth-first flood over the six links, comparing against the current cell's value. The
        // start cell is not added directly but comes back through any matching neighbour: for
        // adjacent 4s A and B, searching from A adds B, and recursion from B adds A, giving size
        // 2. An isolated cell leaves the list unchanged, and callers skip value 0.
        if (cell.getBelow() != null && cell.getBelow().getValue() == cell.getValue() && !sameNumberGroup.contains(cell.getBelow())) {
            sameNumberGroup.add(cell.getBelow());
            findSameGroup(cell.getBelow());
        }
        if (cell.getAbove() != null && cell.getAbove().getValue() == cell.getValue() && !sameNumberGroup.contains(cell.getAbove())) {
            sameNumberGroup.add(cell.getAbove());
            findSameGroup(cell.getAbove());
        }
        if (cell.getLowerLeft() != null && cell.getLowerLeft().getValue() == cell.getValue() && !sameNumberGroup.contains(cell.getLowerLeft())) {
            sameNumberGroup.add(cell.getLowerLeft());
            findSameGroup(cell.getLowerLeft());
        }
        if (cell.getLowerRight() != null && cell.getLowerRight().getValue() == cell.getValue() && !sameNumberGroup.contains(cell.getLowerRight())) {
            sameNumberGroup.add(cell.getLowerRight());
            findSameGroup(cell.getLowerRight());
        }
        if (cell.getUpperLeft() != null && cell.getUpperLeft().getValue() == cell.getValue() && !sameNumberGroup.contains(cell.getUpperLeft())) {
            sameNumberGroup.add(cell.getUpperLeft());
            findSameGroup(cell.getUpperLeft());
        }
        if (cell.getUpperRight() != null && cell.getUpperRight().getValue() == cell.getValue() && !sameNumberGroup.contains(cell.getUpperRight())) {
            sameNumberGroup.add(cell.getUpperRight());
            findSameGroup(cell.getUpperRight());
        }
        // Logs at every recursion level, not only once per search.
        Logger.log(">>>>>>>>>>>>>>    getSameNoCellsGroup in Group.size() : " + sameNumberGroup.size() + " \n printing Data :: "
                + Arrays.toString(sameNumberGroup.toArray()));
    }

    @Override
    public boolean keyDown(int keyCode) {
        return false;
    }

    @Override
    public void dispose() {
        batch.dispose();
        // Timers are cancelled so no scheduled task runs after the stage and effects are disposed.
        for (Timer timer : new Timer[] {actionTimer, auxTimer, scheduledTimer, handlerTimer, lineTimer}) {
            if (timer != null) timer.cancel();
        }
        mainStage.dispose();
        assetManager.dispose();
        tailEffect.dispose();
        starEffect.dispose();
        sparkEffect.dispose();
    }

    @Override
    public boolean keyUp(int keyCode) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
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
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        Logger.log("=======>>> touchdown  :");
        Logger.log("=======>>> touchDown istouch :" + canTouch);

        // Nothing reacts while canTouch is false, as it is during path and merge animations; the
        // event is still reported as handled.
        if (canTouch) {
            Logger.log("=======>>> isfirstclick :" + isFirstTouch);
            Logger.log("=======>>> issecondclik :" + isSecondClick);

            if (isFirstClick) {
                for (int i = 0; i < rowCount; i++) {
                    for (int j = 0; j < columnCount; j++) {

                        // Touch y runs from the top and stage y from the bottom, so screenY 100 on
                        // a 1920-tall screen tests stage y 1820. Cell rectangles overlap, so one
                        // touch can hit two cells; the loop does not stop at the first hit, so the
                        // last matching filled cell in row-major order ends up selected.
                        if (cells[i][j].getX() <= screenX && cells[i][j].getY() <= screenHeight - screenY &&
                                (cells[i][j].getWidth() + cells[i][j].getX()) >= screenX && (cells[i][j].getHeight() + cells[i][j].getY()) >= screenHeight - screenY) {
                            Logger.log("=======>>> cells[i][j].getValue() :" + cells[i][j].getValue());
                            // If the tapped cell is filled
                            if (cells[i][j].getValue() != 0 && cells[i][j].getValue() != -1) {
                                if (PreferenceManager.isSoundEnabled()) {
                                    soundManager.playButtonClick();
                                }
                                isFirstClick = false;
                                isSecondClick = true;

                                System.out.println("isFirstclick  cell[" + i + "][" + j + "] == >> " + cells[i][j].getValue());
                                touchRow = firstRow = cells[i][j].getRow();
                                touchCol = firstCol = cells[i][j].getColumn();
                                selectedCell = cells[i][j];
                                // Centres the selection and highlight images on the cell and
                                // caches the highlight centre for the tail effect.
                                final float imageX = selectedCell.getX() + (selectedCell.getWidth() / 2) - (selectionImage.getWidth() / 2);
                                final float imageY = selectedCell.getY() + (selectedCell.getHeight() / 2) - (selectionImage.getHeight() / 2);
                                selectionImage.setDrawable(numberSprites[powersOfTwo.indexOf(selectedCell.getValue())]);
                                selectionImage.setPosition(imageX, imageY);
                                highlightImage.setPosition(imageX, imageY);

                                dragCenterX = highlightImage.getX() + highlightImage.getWidth() / 2;
                                dragCenterY = highlightImage.getY() + highlightImage.getHeight() / 2;
                                touchedActor = cells[i][j];
                                glowImage.setPosition(cells[i][j].getX(), cells[i][j].getY());
                                glowCurrent = glowImage;
                                isPressed = true;
                                glowCurrent.setVisible(false);
                                // Starts the pulse, which keeps repeating while isPressed is true.
                                pulseTouchedCell();
                            }
                        }
                    }
                }

                // blocked coordinates for the path finder
                freeCellCoords = new ArrayList<int[]>();
                for (int row = 0; row < 16; row++) {
                    for (int col = 0; col < columnCount; col++) {
                        GameCell temp = findCell(row + "_" + col);
                        if (temp != null) {
                            if (temp.getValue() != 0 && temp != selectedCell) {
                                int[] coords = {temp.getRow(), temp.getColumn()};
                                freeCellCoords.add(coords);
                            }
                        } else {
                            int[] coords = {row, col};
                            freeCellCoords.add(coords);
                        }
                    }
                }
            } else if (isSecondClick) {
                for (int i = 0; i < rowCount; i++) {
                    for (int j = 0; j < columnCount; j++) {
                        if (cells[i][j].getX() <= screenX && cells[i][j].getY() <= screenHeight - screenY &&
                                (cells[i][j].getWidth() + cells[i][j].getX()) >= screenX && (cells[i][j].getHeight() + cells[i][j].getY()) >= screenHeight - screenY) {

                            Logger.log("=======>>> cells[i][j].getValue()  11:" + cells[i][j].getValue());
                            if (cells[i][j].getValue() != 0 && cells[i][j].getValue() != -1) {
                                System.out.println("secondClick  cell[" + cells[i][j].getRow() + "][" + cells[i][j].getColumn() + "] == >> " + cells[i][j].getValue());

                                // Stops the old cell's pulse before the new cell's pulse starts.
                                clearSelection();
                                if (PreferenceManager.isSoundEnabled()) {
                                    soundManager.playButtonClick();
                                }

                                isFirstClick = false;
                                isSecondClick = true;

                                touchRow = firstRow = cells[i][j].getRow();
                                touchCol = firstCol = cells[i][j].getColumn();
                                selectedCell = cells[i][j];
                                final float imageX = selectedCell.getX() + (selectedCell.getWidth() / 2) - (selectionImage.getWidth() / 2);
                                final float imageY = selectedCell.getY() + (selectedCell.getHeight() / 2) - (selectionImage.getHeight() / 2);
                                selectionImage.setDrawable(numberSprites[powersOfTwo.indexOf(selectedCell.getValue())]);

                                selectionImage.setPosition(imageX, imageY);
                                highlightImage.setPosition(imageX, imageY);
                                dragCenterX = highlightImage.getX() + highlightImage.getWidth() / 2;
                                dragCenterY = highlightImage.getY() + highlightImage.getHeight() / 2;
                                touchedActor = cells[i][j];
                                glowImage.setPosition(cells[i][j].getX(), cells[i][j].getY());
                                glowImage.setVisible(false);
                                glowCurrent = glowImage;
                                isPressed = true;
                                pulseTouchedCell();

                                // blocked coordinates for the path finder
                                freeCellCoords = new ArrayList<int[]>();

                                for (int row = 0; row < 16; row++) {
                                    for (int col = 0; col < columnCount; col++) {
                                        GameCell temp = findCell(row + "_" + col);
                                        if (temp != null) {
                                            if (temp.getValue() != 0 && temp != selectedCell) {
                                                int[] coords = {temp.getRow(), temp.getColumn()};
                                                freeCellCoords.add(coords);
                                            }
                                        } else {
                                            int[] coords = {row, col};
                                            freeCellCoords.add(coords);
                                        }
                                    }
                                }
                            } else if (cells[i][j].getValue() == 0) {
                                Logger.log("=======>>> touchdown cells[i][j].getValue() :" + cells[i][j].getValue());
                                isFirstClick = true;
                                isSecondClick = false;
                                if (PreferenceManager.isSoundEnabled()) {
                                    soundManager.playButtonClick();
                                }
                                System.out.println("secondClick  cell[" + cells[i][j].getRow() + "][" + cells[i][j].getColumn() + "] == >> " + cells[i][j].getValue());
                                selectedRow = cells[i][j].getRow();
                                selectedCol = cells[i][j].getColumn();
                                targetCell = cells[i][j];
                                // findPath runs before clearSelection, so selectedCell and the
                                // blocked list still describe this move.
                                findPath();
                                clearSelection();
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        Logger.log(">>>>>>>>>>>>>>    touchDragged in   istouch :" + canTouch);

        if (canTouch) {

            Logger.log(">>>>>>>>>>>>>>    touchDragged in  !isfirstclik :" + !isFirstClick);
            // Dragging from a selected cell over an empty cell moves selectionImage there and sets
            // isDragging with isSecondClick cleared, the state touchUp checks to finish a drag
            // move. Filled cells under the finger are ignored.
            if (!isFirstClick) {
                for (int i = 0; i < rowCount; i++) {
                    for (int j = 0; j < columnCount; j++) {
                        if (cells[i][j].getX() <= screenX && cells[i][j].getY() <= screenHeight - screenY &&
                                (cells[i][j].getWidth() + cells[i][j].getX()) >= screenX && (cells[i][j].getHeight() + cells[i][j].getY()) >= screenHeight - screenY) {
                            if (cells[i][j].getValue() == 0) {
                                Logger.log(">>>>>>>>>>>>>>    touchDragged in    cells[i][j].getValue() :" + cells[i][j].getValue());

                                isSecondClick = false;
                                isDragging = true;

                                final float imageX = cells[i][j].getX() + cells[i][j].getWidth() / 2 - selectionImage.getWidth() / 2;
                                final float imageY = cells[i][j].getY() + cells[i][j].getHeight() / 2 - selectionImage.getHeight() / 2;
                                selectionImage.setPosition(imageX, imageY);
                                selectionImage.setVisible(true);

                            } else {
                                Logger.log(">>>>>>>>>>>>>>    touchDragged in  else  cells[i][j].getValue() :" + cells[i][j].getValue());
                            }
                        }
                    }
                }
            }
        }

        return true;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        Logger.log("=======>>> touchup  :");
        Logger.log("=======>>> touchup  istouch  :" + canTouch);
        if (canTouch) {

            // Buttons act on release. A tap within 300 ms of the previous accepted tap is ignored;
            // otherwise the action runs 300 ms later on a fresh actionTimer that replaces any
            // pending one.
            if (undoButton.getX() <= x && undoButton.getY() <= screenHeight - y &&
                    (undoButton.getWidth() + undoButton.getX()) >= x && (undoButton.getHeight() + undoButton.getY()) >= screenHeight - y) {
                Logger.log(">>>>>>>>>>>>>>  touchup  istouch in condition 11 ==> ");
                if (SystemClock.elapsedRealtime() - lastClickTime <= 300) {
                    return true;
                }
                if (actionTimer != null) {
                    actionTimer.cancel();
                }
                actionTimer = new RenderThreadTimer();
                actionTimer.schedule(new TouchUpTask(this), 300);
                lastClickTime = SystemClock.elapsedRealtime();

            } else if (backButton.getX() <= x && backButton.getY() <= screenHeight - y &&
                    (backButton.getWidth() + backButton.getX()) >= x && (backButton.getHeight() + backButton.getY()) >= screenHeight - y) {

                Logger.log(">>>>>>>>>>>>>>  touchup  istouch in condition 22 ==> ");
                if (SystemClock.elapsedRealtime() - lastClickTime <= 300) {
                    return true;
                }
                // The back button pulses and clicks at once; DashboardPingTask follows after the
                // delay.
                pressedActor = backButton;
                pulseBackButton();
                soundManager.playButtonClick();
                if (actionTimer != null) {
                    actionTimer.cancel();
                }
                actionTimer = new RenderThreadTimer();
                actionTimer.schedule(new DashboardPingTask(this), 300);
                lastClickTime = SystemClock.elapsedRealtime();
            } else if (powerButton.getX() <= x && powerButton.getY() <= screenHeight - y &&
                    (powerButton.getWidth() + powerButton.getX()) >= x && (powerButton.getHeight() + powerButton.getY()) >= screenHeight - y) {
                Logger.log(">>>>>>>>>>>>>>  touchup  istouch in condition 33 ==> ");
                if (SystemClock.elapsedRealtime() - lastClickTime <= 300) {
                    return true;
                }
                if (actionTimer != null) {
                    actionTimer.cancel();
                }
                actionTimer = new RenderThreadTimer();
                actionTimer.schedule(new PowerOnCheckTask(this), 300);
                lastClickTime = SystemClock.elapsedRealtime();

            } else if (coinButton.getX() <= x && coinButton.getY() <= screenHeight - y &&
                    (coinButton.getWidth() + coinButton.getX()) >= x && (coinButton.getHeight() + coinButton.getY()) >= screenHeight - y) {

                Logger.log(">>>>>>>>>>>>>>  touchup  istouch in condition 44 ==> ");

                // The coin button uses a 3500 ms window, then shows the coin count and slides the
                // label to x 0 over 0.5 s before FlashScheduleRunnable runs.
                if (SystemClock.elapsedRealtime() - lastClickTime <= 3500) {
                    return true;
                }
                coinButton.setText(String.valueOf(PreferenceManager.getCoins()) + "   ");
                coinButton.addAction(Actions.sequence(
                        Actions.moveTo(0, coinButton.getY(), 0.5f, Interpolation.smoother),
                        Actions.run(new FlashScheduleRunnable(this))
                ));
                lastClickTime = SystemClock.elapsedRealtime();
            }

            Logger.log(">>>>>>>>>>>>>>    istouch !issecondclik ==> " + !isSecondClick);
            Logger.log(">>>>>>>>>>>>>>    istouch isdrag ==> " + isDragging);

            // Finishes a drag move: releasing on an empty cell sets the target and runs findPath.
            // The else branch runs for every cell the release point misses, so the drag state is
            // cleared even when the release lands on no cell or on a filled one.
            if (!isSecondClick && isDragging) {
                for (int i = 0; i < rowCount; i++) {
                    for (int j = 0; j < columnCount; j++) {
                        if (cells[i][j].getX() <= x && cells[i][j].getY() <= screenHeight - y &&
                                (cells[i][j].getWidth() + cells[i][j].getX()) >= x && (cells[i][j].getHeight() + cells[i][j].getY()) >= screenHeight - y) {
                            isFirstClick = true;
                            isSecondClick = false;

                            if (cells[i][j].getValue() == 0) {
                                Logger.log(">>>>>>>>>>>>>>   touchup istouch in !issecondclik && isdrag cells[i][j].getValue() ==> " + cells[i][j].getValue());

                                selectedRow = cells[i][j].getRow();
                                selectedCol = cells[i][j].getColumn();
                                targetCell = cells[i][j];
                                isDragging = false;
                                showPathEffect = false;
                                selectionImage.setVisible(false);
                                findPath();
                            }
                            clearSelection();
                        } else {
                            Logger.log(">>>>>>>>>>>>>>    touchup istouch in !issecondclik && isdrag cells[i][j].getValue() ==> condition false padi");
                            isFirstClick = true;
                            isSecondClick = false;
                            isDragging = false;
                            selectionImage.setVisible(false);
                        }
                    }
                }
            }
        } else {
            Logger.log(">>>>>>>>>>>>>>   touchup istouch isdrag ==> " + isDragging);
        }
        Logger.log("loop finish ===============================================================");
        return true;
    }

    final void findPath() {

        // Searches a 16 by 5 grid from the selected cell to the target around freeCellCoords. The
        // result is reversed before use, so pathCells and the animation follow that reversed
        // order.
        ArrayList<int[]> paths = PathFinder.findPath(0, 16, 5,
                firstRow, firstCol, selectedRow, selectedCol, freeCellCoords);

        Collections.reverse(paths);
        // Only the list is cleared; animatePath received its own copy, so an animation already
        // running keeps its cells.
        if (pathCells != null) pathCells.clear();

        for (int[] p : paths) {
            System.out.println(" X : " + p[0] + " Y : " + p[1] + " >> ");
        }

        if (paths.size() > 0) {
            int row, col;

            for (int[] path : paths) {
                row = path[0];
                col = path[1];
                // For each path point the grid is scanned in reading order, printing a debug map
                // with B for blocked and 0 for free; at the point's own position the break ends
                // only that row's column loop, and scanning goes on with the next row.
                for (int i = 0; i < 16; i++) {
                    for (int j = 0; j < 5; j++) {

                        if (!(row == i && col == j)) {
                            boolean hasSame = false;
                            for (int index = 0; index < freeCellCoords.size(); index++) {
                                findCell(freeCellCoords.get(index)[0] + "_" + freeCellCoords.get(index)[1]);
                                if (freeCellCoords.get(index)[0] == i && freeCellCoords.get(index)[1] == j) {
                                    System.out.print("B    ");
                                    hasSame = true;
                                    break;
                                }
                            }
                            if (!hasSame)
                                System.out.print("0    ");

                        } else {
                            // A path point counts only if its cell's pathRow and pathColumn are
                            // not -1. The animation starts once pathCells reaches the path's
                            // length, so one point that does not count means no animation for this
                            // move.
                            GameCell temp = findCell(row + "_" + col);
                            if (temp != null) {
                                pathRow = temp.getPathRow();
                                pathCol = temp.getPathColumn();
                                if (pathRow != -1 && pathCol != -1) {
                                    highlightImage.setDrawable(numberSprites[powersOfTwo.indexOf(selectedCell.getValue())]);
                                    highlightImage.setVisible(true);
                                    pathCells.add(temp);
                                    if (pathCells.size() > 0 && pathCells.size() == paths.size()) {
                                        animatePath(new ArrayList<GameCell>(pathCells));
                                        showPathEffect = true;
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            }
        } else {
            // With no path, the host handler gets code 115, updateLineAngle flashes a line from
            // the selected cell to the target, and in the tutorial the overlay and title are
            // raised, the guide is hidden and ResetTimerHelper runs after one second.
            System.out.print("No Possible Path");
            if (Classic_Playing.handler != null) {
                Message msg = new Message();
                msg.what = 115;
                Classic_Playing.handler.sendMessage(msg);
            } else {
                Logger.log("  handler failed ==== >>>>>");
            }
            updateLineAngle();

            if (PreferenceManager.isTutorial()) {

                transparentOverlay.remove();
                mainStage.addActor(transparentOverlay);
                hasPendingMerge = false;
                handTarget.setVisible(false);
                lineImage.setVisible(false);

                nextTitle.remove();
                mainStage.addActor(nextTitle);
                nextTitle.setVisible(false);

                if (actionTimer != null) {
                    actionTimer.cancel();
                }

                actionTimer = new RenderThreadTimer();
                actionTimer.schedule(new ResetTimerHelper(this), 1000);
            }
        }
    }

    private void updateLineAngle() {
        float lineWidth = scaleDimension(20);

        // Both end points are cell centres, truncated to whole pixels.
        float selectedCellX = (int) (selectedCell.getX() + (selectedCell.getWidth() / 2));
        float selectedCellY = (int) (selectedCell.getY() + (selectedCell.getHeight() / 2));

        float targetX = (int) (targetCell.getX() + (targetCell.getWidth() / 2));
        float targetY = (int) (targetCell.getY() + (targetCell.getHeight() / 2));

        float height = targetY - selectedCellY;
        // Line length is the straight distance between the two centres.
        float lineLength = (float) (Math.sqrt(
                (Math.pow(targetX - selectedCellX, 2))
                        + (Math.pow(height, 2))
        ));

        lineSprite.setSize(lineWidth, lineLength);
        lineSprite.setPosition(selectedCellX - lineWidth / 2f, selectedCellY);

        blockSprite.setSize(scaleDimension(100), scaleDimension(100));
        // The block sprite is a scaled 100 by 100 square centred on the midpoint of the line.
        blockSprite.setPosition((selectedCellX + targetX) / 2 - scaleDimension(50),
                (selectedCellY + targetY) / 2 - scaleDimension(50));
        blockSprite.setOrigin(blockSprite.getWidth() / 2, 0);

        // The sprite points up from its bottom-centre origin, so the rotation turns it toward the
        // target. Target 100 to the right at equal height: atan(0) = 0, and 90 - 180 = -90 points
        // right. Target straight above: the float division by 0 gives +Infinity, atan is 90
        // degrees and the angle is 0, pointing up.
        double angle = (90 - Math.toDegrees(Math.atan(height / (selectedCellX - targetX))));
        if ((selectedCellX - targetX) < 0) angle -= 180;
        lineSprite.setRotation((float) angle);
        lineSprite.setOrigin(lineSprite.getWidth() / 2, 0);
        showLine = true;
        // Only the latest line's timer survives; ResetFlagTimerTask runs 500 ms after this call.
        if (lineTimer != null) {
            lineTimer.cancel();
            lineTimer = null;
        }
        lineTimer = new RenderThreadTimer();
        lineTimer.schedule(new ResetFlagTimerTask(this), 500);
    }

    final void handleTargetCell() {

        sameNumberGroup.clear();
        ArrayList<MergeStep> scoreCells = new ArrayList<MergeStep>();
        // Acts only when the move left a value in the target cell.
        if (targetCell.getValue() != 0) {

            findSameGroup(targetCell);
            // For a group of four or more, each member's value is copied to its shadow, the shadow
            // is shown, every original except the target is zeroed, and each shadow slides onto
            // the target's position. Touch stays off until the callback finishes.
            if (sameNumberGroup.size() >= 4) {

                Logger.log("Group Size  findAllNearestView == >> " + sameNumberGroup.size());
                for (GameCell block : sameNumberGroup) {

                    GameCell originalCell = findCell(block.getName()); // Original
                    GameCell shadowCell = findShadowCell(block.getName()); //Duplicate
                    if (shadowCell != null && originalCell != null) {
                        shadowCell.setValue(originalCell.getValue());
                    }
                    if (shadowCell != null)
                        shadowCell.setVisible(true);
                    // The target keeps its value, so the whole group collapses into it.
                    if (originalCell != targetCell && originalCell != null)
                        originalCell.setValue(0);

                    scoreCells.add(new MergeStep(shadowCell, 1080, targetCell.getX(), targetCell.getY()));

                }
                canTouch = false;
                animateMergeList(new ScoreAnimCallback(this, scoreCells), scoreCells);

            } else if (PreferenceManager.isTutorial()) {

                if (levelMode[0] == 3) {

                    transparentOverlay.remove();
                    findCell("1_4").setValue(2);
                    findCell("11_2").setValue(8);
                    findCell("7_2").setValue(4);
                    findCell("15_0").setValue(8);
                    findCell("15_2").setValue(2);
                    // Removing an actor and adding it again puts it last in the stage's child
                    // list, so it draws above the overlay added just before.
                    findCell("15_2").remove();
                    findCell("3_4").remove();
                    mainStage.addActor(transparentOverlay);

                    nextTitle.remove();
                    mainStage.addActor(nextTitle);
                    nextTitle.setVisible(false);

                    mainStage.addActor(findCell("15_2"));
                    mainStage.addActor(findCell("3_4"));
                    handCursor.remove();
                    mainStage.addActor(handCursor);
                    hintCellA = findCell("15_2");
                    handCursor.setPosition(findCell("15_2").getX() + (findCell("15_2").getWidth() / 2 + findCell("15_2").getWidth() / 5),
                            findCell("15_2").getY() - (findCell("15_2").getHeight() / 2 + findCell("15_2").getHeight() / 5));

                    if (actionTimer != null) {
                        actionTimer.cancel();
                    }
                    actionTimer = new RenderThreadTimer();
                    actionTimer.schedule(new TutorialRefreshTask(this), 200);

                    if (Classic_Playing.handler != null) {
                        Message msg = new Message();
                        msg.what = 118;
                        msg.obj = "Connect at least 4 cell with the same number.";
                        Classic_Playing.handler.sendMessage(msg);
                    }

                } else if (levelMode[0] == 8) {

                    transparentOverlay.remove();
                    mainStage.addActor(transparentOverlay);
                    hasPendingMerge = false;

                    findCell("12_3").setValue(2);
                    findCell("14_3").setValue(4);
                    findCell("1_0").setValue(8);
                    findCell("0_1").setValue(4);
                    findCell("1_4").setValue(4);
                    findCell("7_2").remove();
                    mainStage.addActor(findCell("7_2"));
                    hintCellA = findCell("7_2");
                    findCell("14_1").remove();
                    mainStage.addActor(findCell("14_1"));
                    hintCellB = findCell("14_1");
                    selectionImage.remove();
                    mainStage.addActor(selectionImage);
                    lineImage.remove();
                    mainStage.addActor(lineImage);
                    handTarget.remove();
                    mainStage.addActor(handTarget);

                    handTarget.setPosition(hintCellA.getX() + hintCellA.getWidth() / 2,
                            (hintCellA.getY() + hintCellA.getHeight()));
                    handTarget.setVisible(false);
                    lineImage.setVisible(false);

                    mainStage.addActor(transparentOverlay);
                    nextTitle.remove();
                    mainStage.addActor(nextTitle);
                    nextTitle.setVisible(false);

                    if (actionTimer != null) {
                        actionTimer.cancel();
                    }

                    actionTimer = new RenderThreadTimer();
                    actionTimer.schedule(new TutorialStepTask(this), 1000);

                    if (Classic_Playing.handler != null) {
                        Message msg = new Message();
                        msg.what = 118;
                        msg.obj = "The Path is blocked by other cell.";
                        Classic_Playing.handler.sendMessage(msg);
                    }
                }
            } else {
                // Outside the tutorial, a move that makes no group is followed by new numbers.
                generateNewCells();
            }

            Logger.log("==================");
        }

    }

    final boolean checkMatches() {
        // Scans every cell in order, and each nonzero cell with a group of four or more becomes an
        // anchor. The group's other cells are zeroed at once, so later steps of the scan skip them
        // and they cannot anchor another group. Groups are queued and animated after the scan.
        hasPossibleMove = false;
        ArrayList<MergePlanEntry> mergeQueue = new ArrayList<>();
        boolean hasGroupAvailable = false;
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                Logger.log(">>>>>>>>>>>>>>    chekalltheremovable in  cells[i][i1].getValue() :" + cells[i][j].getValue());
                if (cells[i][j].getValue() != 0) {
                    sameNumberGroup.clear();
                    ArrayList<MergeStep> mergeSteps = new ArrayList<MergeStep>();
                    if (cells[i][j].getValue() != 0)
                        findSameGroup(cells[i][j]);

                    if (sameNumberGroup.size() >= 4) {
                        // A cleared group ends the chance to undo the last move.
                        hasUndoMove = false;
                        hasPossibleMove = true;
                        for (GameCell block : sameNumberGroup) {

                            GameCell originalCell = findCell(block.getName()); // Original
                            GameCell shadowCell = findShadowCell(block.getName()); //Duplicate
                            if (shadowCell != null) {
                                if (originalCell != null) {
                                    shadowCell.setValue(originalCell.getValue());
                                }
                                shadowCell.setVisible(true);
                            }
                            if (originalCell != null && originalCell != cells[i][j]) originalCell.setValue(0);
                            mergeSteps.add(new MergeStep(shadowCell, 1080, cells[i][j].getX(), cells[i][j].getY()));

                        }
                        canTouch = false;
                        mergeQueue.add(new MergePlanEntry(mergeSteps, cells[i][j]));
                        hasGroupAvailable = true;
                    }
                }
            }
        }
        for (int index = 0; index < mergeQueue.size(); index++) {
            final GameCell cell = mergeQueue.get(index).getCell();
            final ArrayList<MergeStep> moveSteps = mergeQueue.get(index).getSteps();
            // ChainScoreAction gets a 1-based index and the total, so two groups give (1, 2) and
            // (2, 2).
            animateMergeList(new ChainScoreAction(this, cell,
                    moveSteps, cell, index + 1, mergeQueue.size()), moveSteps);
        }
        // Undo is enabled only when no group cleared and hasUndoMove is set; otherwise it is
        // dimmed and shows the other sprite.
        if (hasGroupAvailable || !hasUndoMove) {
            undoButton.getColor().a = 0.5f;
            undoButton.setDrawable(new TextureRegionDrawable(textureAtlas.findRegion("undo_btn1")));
            undoAvailable = false;
        } else {
            undoButton.getColor().a = 1.0f;
            undoButton.setDrawable(new TextureRegionDrawable(textureAtlas.findRegion("undo_btn")));
            undoAvailable = true;
        }
        Logger.log("chekalltheremovable    !ispossiblemoveable  :: " + !hasPossibleMove + "    isfromgenratepos  :: " + isGeneratedMove);
        // End-of-game check: the last generation filled the final empty cells and nothing cleared.
        // Without a revive, SendOneMessageTask runs after one second; with one, the revive is used
        // up and SendZeroMessageTask runs instead. Both paths clear isGeneratedMove, so the check
        // fires once per generation.
        if (isGeneratedMove && !hasPossibleMove) {

            if (!PreferenceManager.isReviveAvailable()) {
                isGeneratedMove = false;
                hasPossibleMove = true;

                soundManager.playGameOver();

                if (scheduledTimer != null) {
                    scheduledTimer.cancel();
                    scheduledTimer = null;
                }
                scheduledTimer = new RenderThreadTimer();
                scheduledTimer.schedule(new SendOneMessageTask(this), 1000);

            } else {
                PreferenceManager.setReviveAvailable(false);
                isGeneratedMove = false;
                hasPossibleMove = true;
                soundManager.playGameOver();

                if (scheduledTimer != null) {
                    scheduledTimer.cancel();
                    scheduledTimer = null;
                }
                scheduledTimer = new RenderThreadTimer();
                scheduledTimer.schedule(new SendZeroMessageTask(this), 1000);
            }
        } else {
            isGeneratedMove = false;
        }

        // True when at least one group was queued for clearing.
        return hasGroupAvailable;
    }

    final void clearSelection() {
        // clearActions drops the running pulse together with its trailing run of onFinishAction,
        // and with isPressed false, pulseTouchedCell adds no further chained run; the cell then
        // eases back to scale 1 over 0.5 s.
        isPressed = false;
        glowImage.setVisible(false);
        if (touchedActor != null) {
            touchedActor.clearActions();
            touchedActor.addAction(Actions.scaleTo(1.0f, 1.0f, 0.5f));
        }
    }

    final void pulseBackButton() {
        if (pressedActor != null) {
            // A short press of 0.2 s in total that ends at scale 0.95.
            pressedActor.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f),
                    Actions.scaleTo(0.95f, 0.95f, 0.1f)));
        }
    }

    /** Scales the touched cell up and down; repeats through onFinishAction while it stays pressed. */
    final void pulseTouchedCell() {
        // One cycle lasts a second: up to 1.1, then down to 0.95.
        if (isPressed) {
            if (touchedActor != null) {
                touchedActor.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f),
                        Actions.scaleTo(0.95f, 0.95f, 0.5f), Actions.run(onFinishAction)));
            }
        } else {
            if (touchedActor != null) {
                touchedActor.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f),
                        Actions.scaleTo(0.95f, 0.95f, 0.5f)));
            }
        }
    }

    public static int getMaxScreenSide() {
        // A 1080 by 1920 screen gives 1920.
        return (CellConnectScreen.screenWidth <= CellConnectScreen.screenHeight ?
                CellConnectScreen.screenHeight : CellConnectScreen.screenWidth);
    }

    public static int scaleDimension(int value) {
        // Converts design units on a 1280-pixel long side to pixels; multiplying before dividing
        // truncates only once, so 125 on a 1920 side gives 240000 / 1280 = 187.5, truncated to
        // 187.
        return designScale * value / 1280;
    }

    public void resetGame() {
        Logger.log(" ====================== reset all the data ====================== ");
        // Restores selection, tutorial and effect state, clears the board, places a new start,
        // resets the score and saves. Exceptions are printed, and the inner try lets a failure
        // while clearing the board still reach initRandomNumbers.
        try {
            isDragging = false;
            isFirstClick = true;
            isSecondClick = false;
            hasPossibleMove = isGeneratedMove = hasManyFilled = false;

            showLine = false;
            canTouch = true;
            hasUndoMove = showPathEffect = isPressed = false;

            try {
                glowImage.setVisible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            pathRow = pathCol = -1;
            firstRow = firstCol = selectedRow = selectedCol = 0;
            extraCountA = extraCountB = 0;
            idleTime = 0L;
            undoAvailable = false;
            isFirstTouch = true;

            hasPendingMerge = false;
            if (handTarget != null) handTarget.setVisible(false);
            if (handCursor != null) handCursor.setVisible(false);
            if (lineImage != null) lineImage.setVisible(false);
            if (transparentOverlay != null) transparentOverlay.setVisible(false);
            if (nextTitle != null) nextTitle.setVisible(false);
            showSparkEffect = false;

            showGroupEffect = false;
            try {
                for (int i = 0; i < rowCount; i++) {
                    for (int j = 0; j < columnCount; j++) {
                        cells[i][j].setValue(0);
                        shadowCells[i][j].setVisible(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // initRandomNumbers checks the resume flag and, for a fresh game, saves the zero score
            // itself.
            initRandomNumbers();

            for (int i = 0; i < next.length; i++) {
                next[i].setValue(nextNumbers.get(i));
            }
            showPathEffect = false;
            highlightImage.setVisible(false);
            selectionImage.setVisible(false);
            scoreValueLabel.setText("0");
            PreferenceManager.setScore(0);

            // Leaving the tutorial moves input from the stage listeners to this screen and clears
            // the flag.
            if (PreferenceManager.isTutorial()) {
                Gdx.input.setInputProcessor(this);
                PreferenceManager.setTutorial(false);
            }
            saveGame();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same angle formula as updateLineAngle, drawing from the from-cell to a point a
     * quarter of the way up the hand image. Tutorial steps 10 to 12 start at the cell's bottom
     * edge, three quarters across; the others start at the top centre.
     */
    void updateLinePosition(GameCell from, GameCell to) {
        float lineWidth = scaleDimension(20);

        float fromX = (int) (from.getX() + (from.getWidth() / 2));
        float fromY = (int) (from.getY() + (from.getHeight()));
        if (levelMode[0] == 10 || levelMode[0] == 11 || levelMode[0] == 12) {
            fromX = (int) (from.getX() + (from.getWidth() / 2 + from.getWidth() / 4));
            fromY = (int) (from.getY());

        }

        float handTarget_X = (int) (handTarget.getX());
        float handTarget_Y = (int) (handTarget.getY() + (handTarget.getHeight() / 4));

        float height = handTarget_Y - fromY;
        float lineLength = (float) (Math.sqrt(
                (Math.pow(handTarget_X - fromX, 2))
                        + (Math.pow(height, 2))
        ));

        lineImage.setSize(lineWidth, lineLength);
        lineImage.setPosition(fromX - lineWidth / 2f, fromY);

        double angle = (90 - Math.toDegrees(Math.atan(height / (fromX - handTarget_X))));
        if ((fromX - handTarget_X) < 0) angle -= 180;
        lineImage.setRotation((float) angle);
        lineImage.setOrigin(lineImage.getWidth() / 2, 0);
    }

    /** Moves the target hand over the given cell and shows the guide line. */
    void showMergeEffect(GameCell from, GameCell to) {
        lineImage.setVisible(true);
        float dest_x;
        float dest_y;

        // In steps 10 to 12 the hand heads for the top edge of the to-cell, otherwise its bottom
        // edge, both lowered by a quarter of the hand height; the tween is type 200 over 1.8 s,
        // and ScorePopupCallback receives both cells.
        if (levelMode[0] == 10 || levelMode[0] == 11 || levelMode[0] == 12) {
            dest_x = to.getX() + (to.getWidth() / 2);
            dest_y = to.getY() + (to.getHeight());
            dest_y -= (handTarget.getHeight() / 4);
        } else {
            dest_x = to.getX() + (to.getWidth() / 2);
            dest_y = to.getY();
            dest_y -= (handTarget.getHeight() / 4);
        }
        Tween tweenMove = Tween.to(handTarget, 200, 1.8f);
        tweenMove.target(dest_x, dest_y);
        // to call when the translation is done
        tweenMove.setCallback(new ScorePopupCallback(this, from, to));
        tweenMove.setCallbackTriggers(TweenCallback.COMPLETE);
        tweenMove.start(this.tweenManager);
    }

    void undoMove() {
        // Reverses the last move and needs movedFrom and movedTo to be set by an earlier move.
        isFirstTouch = false;
        Logger.log("Called in if ===================== 33333");

        // Generated cells are cleared before the restore: if one landed on movedFrom, clearing
        // afterwards would zero the value just put back.
        for (int index = 0; index < newCells.size(); index++) {
            newCells.get(index).setValue(0);
        }
        movedFrom.setValue(movedTo.getValue());

        movedTo.setValue(0);
        undoAvailable = false;
        hasUndoMove = false;
        undoButton.setDrawable(new TextureRegionDrawable(textureAtlas.findRegion("undo_btn1")));
        saveGame();
    }

    /* Save And Load */
    final void saveGame() {

        // Stores "Data", 40 values in row-major order where cell [i][j] sits at index i*5+j, and
        // "NextCell", all nine bag entries, along with savedScore rather than the live label.
        JSONObject object = new JSONObject();
        JSONArray dataCellsArry = new JSONArray();
        JSONArray nextCellArry = new JSONArray();
        int index = -1;
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                // The index is incremented before put, so the first cell lands at 0.
                index++;
                try {
                    dataCellsArry.put(index, cells[i][j].getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        for (int i = 0; i < nextNumbers.size(); i++) {
            try {
                nextCellArry.put(i, nextNumbers.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            object.put("Data", dataCellsArry);
            object.put("NextCell", nextCellArry);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PreferenceManager.setSavedScore(savedScore);
        PreferenceManager.setSavedBoard(object.toString());

    }

    /**
     * Method for loading cells data.
     */
    private void loadGame() {
        // The resume flag is cleared first, so a failed load is not tried again; on a
        // JSONException the board keeps the values it already had.
        PreferenceManager.setResumeGame(false);
        String str = PreferenceManager.getSavedBoard();

        JSONObject json = null;
        try {
            json = new JSONObject(str);
            JSONArray dataCellsArry = json.getJSONArray("Data");
            JSONArray nextArrayData = json.getJSONArray("NextCell");
            int index = -1;
            for (int i = 0; i < rowCount; i++) {
                for (int j = 0; j < columnCount; j++) {
                    index++;
                    if (cells[i][j] != null) {
                        cells[i][j].setValue(dataCellsArry.getInt(index));
                    }
                }
            }

            // nextNumbers is overwritten in place, then the preview slots show its first four
            // entries again.
            for (int i = 0; i < nextArrayData.length(); i++) {
                nextNumbers.set(i, nextArrayData.getInt(i));
            }

            for (int i = 0; i < next.length; i++) {
                if (next[i] != null) {
                    next[i].setValue(nextNumbers.get(i));
                }
            }
            savedScore = PreferenceManager.getSavedScore();
            scoreValueLabel.setText("" + savedScore);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Base for tween callbacks that carry one cell; abstract because onEvent is left to
     * subclasses.
     */
    abstract class CellActionListener implements TweenCallback {

        private GameCell cell;

        CellActionListener(GameCell cell) {
            this.cell = cell;
        }

        public GameCell getCell() {
            return cell;
        }

    }

    /**
     * One group found by checkMatches: the shadow-cell moves plus the anchor cell they converge
     * on.
     */
    private class MergePlanEntry {

        private ArrayList<MergeStep> steps;

        private GameCell cell;

        MergePlanEntry(ArrayList<MergeStep> steps, GameCell cell) {
            this.steps = steps;
            this.cell = cell;
        }

        ArrayList<MergeStep> getSteps() {
            return steps;
        }

        GameCell getCell() {
            return cell;
        }
    }

    /**
     * One shadow cell's slide: speed, targetX and targetY are the three target values of a
     * type-11194 tween in animateMergeList, and both callers pass a speed of 1080.
     */
    class MergeStep {

        private GameCell cell;

        private float speed;

        private float targetX;

        private float targetY;

        MergeStep(GameCell cell, float speed, float targetX, float targetY) {
            this.cell = cell;
            this.speed = speed;
            this.targetX = targetX;
            this.targetY = targetY;
        }

        public GameCell getCell() {
            return cell;
        }

        public float getSpeed() {
            return speed;
        }

        public float getTargetX() {
            return targetX;
        }

        public float getTargetY() {
            return targetY;
        }
    }

    public void startTutorial() {
        // Sets up the first scripted board: fixed values, with cells 5_0 and 9_4 and
        // selectionImage re-added after the overlay so they draw above it. It needs loadAssets to
        // have built the cells, because findCell returns null for any name not yet created.
        findCell("5_0").remove();
        findCell("9_4").remove();
        selectionImage.remove();

        mainStage.addActor(transparentOverlay);
        findCell("3_0").setValue(2);
        mainStage.addActor(findCell("5_0"));
        findCell("5_0").setValue(0);
        findCell("5_4").setValue(2);
        findCell("7_4").setValue(2);
        findCell("11_0").setValue(8);
        mainStage.addActor(selectionImage);
        mainStage.addActor(findCell("9_4"));
        findCell("9_4").setValue(4);
        hintCellA = findCell("9_4");
        nextTitle.setText("Tap to Cell.");
        mainStage.addActor(nextTitle);
        nextTitle.setVisible(false);

        mainStage.addActor(handCursor);
        // Places the hand below and to the right of the hint cell, offset by 1/2 + 1/5 of the
        // cell's width and height.
        handCursor.setPosition(hintCellA.getX() + (hintCellA.getWidth() / 5 + hintCellA.getWidth() / 2),
                hintCellA.getY() - ((hintCellA.getHeight() / 5) + (hintCellA.getHeight() / 2)));
        handCursor.setVisible(true);
        animateHint();
        // These listeners take effect because input goes to mainStage during the tutorial.
        findCell("9_4").addListener(new BoardTouchListener(this, "9_4"));
        findCell("5_0").addListener(new ButtonReleaseListener(this, "5_0"));
        findCell("15_2").addListener(new CellTouchDownListener(this, "15_2"));
        findCell("3_4").addListener(new CellDragListener(this, "3_4"));
        findCell("7_2").addListener(new CellTouchUpListener(this, "7_2"));
        findCell("15_0").addListener(new BoardTouchListener2(this, "15_0"));
    }

    final void animateHint() {

        // A type-1 tween to 1.2 over 0.5 s; HintPulseCallback runs when it completes.
        Tween hand = Tween.to(handCursor, 1, 0.5f);
        hand.target(1.2f);
        hand.setCallback(new HintPulseCallback(this));
        hand.setCallbackTriggers(TweenCallback.COMPLETE);
        hand.start(tweenManager);
    }

    public void animateShuffle() {
        // Clears any selection, collects the filled cells in random order and disables touch while
        // they animate.
        isFirstClick = true;
        isSecondClick = false;
        clearSelection();

        ArrayList<GameCell> occupied = new ArrayList<GameCell>();
        for (int index = 0; index < rowCount; index++) {
            for (int i = 0; i < columnCount; i++) {
                if (this.cells[index][i].getValue() != 0) {
                    occupied.add(this.cells[index][i]);
                }
            }
        }

        Collections.shuffle(occupied);
        canTouch = false;
        // Up to five cells get a type-300 tween to 0 over 3 s; the callback class depends on
        // whether five or more cells are filled, and each callback receives the list and its
        // index.
        if (occupied.size() >= 5) {
            for (int i = 0; i < 5; i++) {
                Tween hold = Tween.to(occupied.get(i), 300, 3.0f);
                hold.target(0);
                hold.setCallback(new CellUpdateCallback(this, occupied, i));
                hold.setCallbackTriggers(TweenCallback.COMPLETE);
                hold.start(tweenManager);
            }
        } else {

            for (int i = 0; i < occupied.size(); i++) {
                Tween hold = Tween.to(occupied.get(i), 300, 3.0f);
                hold.target(0);
                hold.setCallback(new ListItemCallback(this, occupied, i));
                hold.setCallbackTriggers(TweenCallback.COMPLETE);
                hold.start(tweenManager);

            }
        }
    }

    /** Moves the highlight image step by step along the found path. */
    private void animatePath(ArrayList<GameCell> pathAnimation) {
        // Touch goes off for the walk. One type-200 tween of 0.15 s per cell runs in sequence, so
        // a six-cell path takes 0.9 s; PathStepCallback fires after each step and
        // PathDoneCallback, holding the list, at the end. An empty list starts nothing.
        canTouch = false;
        Logger.log("animationView1() -> pathAnimation.size() : " + pathAnimation.size());
        Logger.log("animationView1() -> Method Entry");
        if (pathAnimation.size() > 0) {
            Timeline pathSequence = Timeline.createSequence();
            pathSequence.beginSequence();
            for (int i = 0; i < pathAnimation.size(); i++) {
                float stepX = pathAnimation.get(i).getX() + pathAnimation.get(i).getWidth() / 2f - highlightImage.getWidth() / 2f;
                float stepY = pathAnimation.get(i).getY() + pathAnimation.get(i).getHeight() / 2f - highlightImage.getHeight() / 2f;
                Tween step = Tween.to(highlightImage, 200, 0.15f);
                step.target(stepX, stepY);
                step.setCallback(new PathStepCallback(this));
                step.setCallbackTriggers(TweenCallback.COMPLETE);
                pathSequence.push(step);
            }
            pathSequence.end();
            pathSequence.setCallback(new PathDoneCallback(this, pathAnimation));
            pathSequence.setCallbackTriggers(TweenCallback.COMPLETE);
            pathSequence.start(tweenManager);
        }
    }

    private void animateMergeList(TweenCallback callback, ArrayList<MergeStep> steps) {
        // The outer sequence holds a single parallel block, so every move runs at once for 0.5 s
        // and the callback fires after the last one ends.
        Timeline mergeTimeline = Timeline.createSequence();
        mergeTimeline.beginParallel();
        for (int i = 0; i < steps.size(); i++) {
            Tween move = Tween.to(steps.get(i).getCell(), 11194, 0.5f);
            move.target(steps.get(i).getSpeed(), steps.get(i).getTargetX(), steps.get(i).getTargetY());
            mergeTimeline.push(move);
        }
        mergeTimeline.end();
        mergeTimeline.setCallback(callback);
        mergeTimeline.setCallbackTriggers(TweenCallback.COMPLETE);
        mergeTimeline.start(tweenManager);
    }
}
