package com.welritia.cellconnect;

import android.os.Message;
import android.os.SystemClock;

import com.welritia.cellconnect.accessor.ImageAccessor;
import com.welritia.cellconnect.accessor.LabelAccessor;
import com.welritia.utils.CommonData;
import com.welritia.utils.PreferenceManager;
import com.welritia.utils.SoundManager;

import game.core.board.Cell;
import game.core.board.CoinLabel;
import game.core.board.Logger;
import game.core.board.PathFinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CellConnectScreen extends c.c.a.b_2 implements c.c.a.k {

    private static c.c.a.f.a.b.g.a_2 numberLabelStyle;
    private static c.c.a.f.a.b.g.a_2 titleLabelStyle;
    private static c.c.a.f.a.b.g.a_2 messageLabelStyle;
    private static c.c.a.f.a.b.g.a_2 coinLabelStyle;

    public static int screenWidth, screenHeight, designScale;
    private static com.badlogic.gdx.graphics.g2d.d scoreLayout;
    private static com.badlogic.gdx.graphics.g2d.d scoreValueLayout;
    private static com.badlogic.gdx.graphics.g2d.d nextLayout;

    public static final ArrayList<Integer> powersOfTwo = new ArrayList<>(Arrays.asList(
            0, 1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096));
    public static c.c.a.f.a.c.i[] numberSprites;

    private com.badlogic.gdx.graphics.g2d.b_2 bodyFont, titleFont;

    private com.badlogic.gdx.graphics.g2d.m lineSprite, blockSprite;

    private Cell[] next;
    private Cell[][] shadowCells;
    Cell[][] cells;
    Cell selectedCell, targetCell, hintCellA, hintCellB;
    c.c.a.f.a.b.d touchedActor, glowCurrent, pressedActor;
    com.badlogic.gdx.graphics.g2d.f tailEffect, sparkEffect;
    private com.badlogic.gdx.graphics.g2d.f starEffect;
    final Integer[] levelMode = {1};
    private final int designWidth = 800;
    Timer actionTimer, auxTimer, scheduledTimer;
    private Timer handlerTimer, lineTimer;

    private int nextSlotCount = 4;
    private c.c.a.a.e assetManager;
    c.c.a.f.a.i mainStage;
    private com.badlogic.gdx.graphics.g2d.n batch;
    private com.badlogic.gdx.graphics.g2d.p textureAtlas;
    b.a.m tweenManager;
    SoundManager soundManager;

    int[][] gridMask = {
            {-1, 0, -1, 0, -1}, {0, -1, 0, -1, 0}, {-1, 0, -1, 0, -1}, {0, -1, 0, -1, 0},
            {-1, 0, -1, 0, -1}, {0, -1, 0, -1, 0}, {-1, 0, -1, 0, -1}, {0, -1, 0, -1, 0},
            {-1, 0, -1, 0, -1}, {0, -1, 0, -1, 0}, {-1, 0, -1, 0, -1}, {0, -1, 0, -1, 0},
            {-1, 0, -1, 0, -1}, {0, -1, 0, -1, 0}, {-1, 0, -1, 0, -1}, {0, -1, 0, -1, 0}};
    int[][] gridSlotA = {{-1, 0, -1, 1, -1}, {2, -1, 3, -1, 4}, {-1, 0, -1, 1, -1}, {2, -1, 3, -1, 4},
            {-1, 0, -1, 1, -1}, {2, -1, 3, -1, 4}, {-1, 0, -1, 1, -1}, {2, -1, 3, -1, 4}, {-1, 0, -1, 1, -1},
            {2, -1, 3, -1, 4}, {-1, 0, -1, 1, -1}, {2, -1, 3, -1, 4}, {-1, 0, -1, 1, -1}, {2, -1, 3, -1, 4},
            {-1, 0, -1, 1, -1}, {2, -1, 3, -1, 4}};
    int[][] gridSlotB = {{-1, 1, -1, 0, -1}, {1, -1, 0, -1, 1}, {-1, 3, -1, 2, -1}, {3, -1, 2, -1, 3},
            {-1, 5, -1, 4, -1}, {5, -1, 4, -1, 5}, {-1, 7, -1, 6, -1}, {7, -1, 6, -1, 7}, {-1, 9, -1, 8, -1},
            {9, -1, 8, -1, 9}, {-1, 11, -1, 10, -1}, {11, -1, 10, -1, 11}, {-1, 13, -1, 12, -1},
            {13, -1, 12, -1, 13}, {-1, 15, -1, 14, -1}, {15, -1, 14, -1, 15}};

    private int layoutX, layoutY;
    private int randomCount = 5;
    int rowCount = 8;
    int columnCount = 5;

    private ArrayList<Cell> numberCells = new ArrayList<>();
    private ArrayList<Cell> shadowCellList = new ArrayList<>();
    ArrayList<Cell> sameNumberGroup = new ArrayList<>();
    private ArrayList<Cell> newCells = new ArrayList<>();
    private ArrayList<Cell> filledCells = new ArrayList<>();
    private ArrayList<Cell> pathCells;
    private ArrayList<Integer> nextNumbers = new ArrayList<>(Arrays.asList(1, 2, 4, 1, 4, 8, 1, 2, 4));
    ArrayList<int[]> freeCellCoords;

    private boolean hasStarted = false, hasPossibleMove = false, isGeneratedMove = false;
    boolean hasManyFilled = false;

    private boolean isFirstClick = true, isSecondClick = false, isFirstTouch = true;
    int firstRow = 0, firstCol = 0, selectedRow = 0, selectedCol = 0;
    private int extraCountA = 0, extraCountB = 0;

    boolean isDragging = false;
    long lastClickTime = 0;
    int touchRow;
    int touchCol;

    private int pathX = -1;
    private int pathY = -1;
    long animDuration = 400;
    private long idleTime = 0;

    c.c.a.f.a.b.d undoButton, powerButton, selectionImage, transparentOverlay,
            lineImage, excellentImage, goodImage, greatImage, veryGoodImage, awesomeImage,
            coinIconOne, coinIconTwo, coinIconThree, handCursor, backButton, handTarget,
            highlightImage, glowImage;
    private c.c.a.f.a.b.d backgroundImage;

    private c.c.a.f.a.b.g scoreLabel, nextLabel;
    c.c.a.f.a.b.g scoreValueLabel, nextTitle, hiddenLabelOne, hiddenLabelTwo, hiddenLabelThree, hiddenLabelFour;
    float scaleFactor = 1;

    private Runnable onFinishAction = new TouchPulseRunnable(this);
    CoinLabel coinButton;
    boolean showLine = false;
    boolean canTouch = false;
    boolean hasUndoMove = false;
    boolean showPathEffect = false;
    boolean isPressed = false;
    boolean undoAvailable = false;
    boolean hasPendingMerge = false;
    boolean showGroupEffect = false, showSparkEffect = false;
    private boolean isLoaded = false;

    int savedScore;
    float dragCenterX, dragCenterY;

    @Override
    public void e() {
        Logger.log("_FONT_LOAD onCreate() start");
        assetManager = new c.c.a.a.e();
        pathCells = new ArrayList<>();
        soundManager = SoundManager.getInstance(Classic_Playing.context);
        tweenManager = new b.a.m();
        b.a.i.a(c.c.a.f.a.b.g.class, new LabelAccessor());
        b.a.i.a(c.c.a.f.a.b.d.class, new ImageAccessor());
        screenWidth = c.c.a.g.b.getWidth();
        screenHeight = c.c.a.g.b.getHeight();
        designScale = getMaxScreenSide();
        handlerTimer = new Timer();
        numberSprites = new c.c.a.f.a.c.i[14];
        batch = new com.badlogic.gdx.graphics.g2d.n();
        assetManager.b("line.png", c.c.a.d.p.class);
        assetManager.b("block.png", c.c.a.d.p.class);
        mainStage = new c.c.a.f.a.i();
        assetManager.b("playingaset.atlas", com.badlogic.gdx.graphics.g2d.p.class);
        c.c.a.g.d.a(mainStage);
        bodyFont = new com.badlogic.gdx.graphics.g2d.b_2();
        titleFont = new com.badlogic.gdx.graphics.g2d.b_2();
        c.c.a.a.a.a.a_2 resolver = new c.c.a.a.a.a.a_2();
        assetManager.a(com.badlogic.gdx.graphics.g2d.freetype.b_2.class,
                new com.badlogic.gdx.graphics.g2d.freetype.c_2(resolver));
        assetManager.a(com.badlogic.gdx.graphics.g2d.b_2.class, ".ttf",
                new com.badlogic.gdx.graphics.g2d.freetype.d(resolver));
        com.badlogic.gdx.graphics.g2d.freetype.d.a_2 fontParams = new com.badlogic.gdx.graphics.g2d.freetype.d.a_2();
        fontParams.b = "poetsenone_regular.ttf";
        fontParams.c.a = scaleDimension(50);
        com.badlogic.gdx.graphics.g2d.freetype.b_2.b_3 generatorParams = fontParams.c;
        generatorParams.g = 1.0f;
        generatorParams.m = generatorParams.h = c.c.a.d.b_2.c;
        generatorParams.k = 1;
        generatorParams.l = 1;
        assetManager.a("poetsenone_regular.ttf", com.badlogic.gdx.graphics.g2d.b_2.class, fontParams);
        lineSprite = new com.badlogic.gdx.graphics.g2d.m();
        Logger.log("_FONT_LOAD onCreate() finished");
    }

    @Override
    public void f() {
        if (!assetManager.m()) {
            Random r = new Random();
            c.c.a.g.g.glClearColor(r.nextInt(100) / 100f, r.nextInt(100) / 100f,
                    r.nextInt(100) / 100f, 1f);
            c.c.a.g.g.glClear(c.c.a.g.g.GL_COLOR_BUFFER_BIT);
            CommonData.flagValue = false;
            return;
        }
        if (!isLoaded) {
            loadAssets();
            return;
        }
        if (tweenManager != null) {
            tweenManager.a(c.c.a.g.b.c());
        }

        c.c.a.g.g.glClearColor(0, 0, 0, 1f);
        c.c.a.g.g.glClear(c.c.a.g.g.GL_COLOR_BUFFER_BIT);

        try {
            if (mainStage != null) {
                mainStage.j();
                mainStage.m();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        batch.h();

        try {
            if (showPathEffect) {
                dragCenterX = highlightImage.y() + highlightImage.x() / 2f;
                dragCenterY = highlightImage.z() + highlightImage.o() / 2f;
                tailEffect.a(dragCenterX, dragCenterY);
                tailEffect.a(c.c.a.g.b.c());
                tailEffect.a(batch);
                if (tailEffect.k()) {
                    tailEffect.l();
                }
            }
            if (showGroupEffect) {
                starEffect.a(c.c.a.g.b.c());
                starEffect.a(batch);
                if (starEffect.k()) {
                    starEffect.l();
                }
            }

            if (showSparkEffect) {
                sparkEffect.a(c.c.a.g.b.c());
                sparkEffect.a(batch);
                if (sparkEffect.k()) {
                    sparkEffect.l();
                    showSparkEffect = false;
                }
            }

            if (showLine) {
                lineSprite.a(batch);
                blockSprite.a(batch);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        batch.end();

        if (!hasStarted) {
            hasStarted = true;
            canTouch = true;
        }
        updateScoreText(scoreValueLabel.K().toString());
        updateBonusState();
        if (hasPendingMerge) updateLinePosition(hintCellA, hintCellB);
    }

    /** Counts the filled cells and enables the power button when more than ten are filled. */
    private void updateBonusState() {
        filledCells.clear();
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                if (cells[i][j].getNo() != 0) {
                    filledCells.add(cells[i][j]);
                }
            }
        }
        if (filledCells.size() > 10) {
            hasManyFilled = true;
            powerButton.m().M = 1.0f;
        } else {
            hasManyFilled = false;
            powerButton.m().M = 0.5f;
        }
    }

    // Method for update scoreLabel Value
    private void updateScoreText(String s_k) {
        float v_k = scoreLayout.b;
        float v_k2 = scoreLayout.c_4;
        scoreValueLayout.a(bodyFont, s_k);
        float v_k3 = scoreValueLayout.b;
        float v_k4 = scoreValueLayout.c_4;
        float v_k5 = (powerButton.y() - (backButton.x() + backButton.y())) / 2f + (backButton.x() + backButton.y());
        float v_k7 = (v_k3 + v_k + scaleDimension(10)) / 2f;
        scoreLabel.d(scaleDimension((int) v_k), scaleDimension((int) v_k2));
        scoreLabel.b(v_k5 - v_k7, screenHeight
                - scaleDimension(CommonData.isAdsEnable ? (80 + CommonData.counter - 40)
                : 80));
        scoreValueLabel.d(scaleDimension((int) v_k3), scaleDimension((int) v_k4));
        scoreValueLabel.b(scoreLabel.y() + v_k + scaleDimension(5), scoreLabel.z() - (v_k2 / 2) + (v_k4 / 2));
    }

    private void generateNewCells() {
        ArrayList<Cell> blankcelllist = new ArrayList<Cell>();
        blankcelllist.clear();
        newCells.clear();
        for (int i5 = 0; i5 < rowCount; i5++) {
            for (int j5 = 0; j5 < columnCount; j5++) {
                String ks = i5 + "_" + j5;
                if (cells[i5][j5].getNo() == 0) {
                    blankcelllist.add(cells[i5][j5]);
                }
            }
        }
        Logger.log(">>>>>>>>>>>>>>    generatePosition in    blankcelllist.size() :" + blankcelllist.size());

        if (blankcelllist.size() > 5) {
            Collections.shuffle(blankcelllist);

            b.a.f transAMove = b.a.f.o();
            for (int i = 0; i < 4; i++) {

                blankcelllist.get(i).setNo(nextNumbers.get(i));

                b.a.f parallelLaunch = b.a.f.p();
                parallelLaunch.n();

                b.a.i tweenMove = b.a.i.a(blankcelllist.get(i), 300, 1.5f);
                tweenMove.c(0);
                tweenMove.a(new NewCellCallback(this, blankcelllist, i));
                tweenMove.d(8);
                parallelLaunch.a(tweenMove);

                parallelLaunch.q();

                b.a.f comebackSeq = b.a.f.p();
                comebackSeq.n();
                b.a.i tweenScale = b.a.i.b(blankcelllist.get(i), 1, 0.5f);
                tweenScale.c(0);
                comebackSeq.a(tweenScale);

                tweenScale = b.a.i.b(blankcelllist.get(i), 1, 0.5f);
                tweenScale.c(1.2f);
                comebackSeq.a(tweenScale);

                tweenScale = b.a.i.b(blankcelllist.get(i), 1, 0.5f);
                tweenScale.c(1);
                comebackSeq.a(tweenScale);
                comebackSeq.q();

                transAMove.m();
                transAMove.a(parallelLaunch);
                transAMove.a(comebackSeq);
                transAMove.q();
                newCells.add(blankcelllist.get(i));

            }

            // to call when the translation is done
            transAMove.a(new NewCellsDoneCallback(this));
            transAMove.d(8);
            transAMove.a(this.tweenManager);

        } else {

            Logger.log(">>>>>>>>>>>>>>    generatePosition in    in condirion false :" + blankcelllist.size());
            isGeneratedMove = true;
            b.a.f transAMove = b.a.f.o();
            for (int i = 0; i < blankcelllist.size(); i++) {

                blankcelllist.get(i).setNo(nextNumbers.get(i));
                b.a.f parallelLaunch = b.a.f.p();
                parallelLaunch.n();

                b.a.i tweenMove = b.a.i.a(blankcelllist.get(i), 300, 1.5f);
                tweenMove.c(0);

                tweenMove.a(new RemainingCellCallback(this, blankcelllist, i));
                tweenMove.d(8);
                parallelLaunch.a(tweenMove);

                parallelLaunch.q();

                b.a.f comebackSeq = b.a.f.p();
                comebackSeq.n();
                b.a.i tweenScale = b.a.i.b(blankcelllist.get(i), 1, 0.5f);
                tweenScale.c(0);
                comebackSeq.a(tweenScale);

                tweenScale = b.a.i.b(blankcelllist.get(i), 1, 0.5f);
                tweenScale.c(1.2f);
                comebackSeq.a(tweenScale);

                tweenScale = b.a.i.b(blankcelllist.get(i), 1, 0.5f);
                tweenScale.c(1);
                comebackSeq.a(tweenScale);
                comebackSeq.q();

                transAMove.m();

                transAMove.a(parallelLaunch);
                transAMove.a(comebackSeq);
                transAMove.q();
                newCells.add(blankcelllist.get(i));
            }

            // to call when the translation is done
            transAMove.a(new RemainingCellsDoneCallback(this));
            transAMove.d(8);
            transAMove.a(this.tweenManager);
        }

        Collections.shuffle(nextNumbers);
        for (int h1 = 0; h1 < next.length; h1++) {
            next[h1].setNo(nextNumbers.get(h1));
        }

        savedScore = Integer.valueOf(scoreValueLabel.K().toString());
        saveGame();
    }

    private ArrayList<Integer> pickRandomNumbers() {
        ArrayList<Integer> Houndresd = new ArrayList<Integer>();

        while (Houndresd.size() < randomCount) {
            int value = randomInt(1, 40);

            if (!Houndresd.contains(value)) {
                Houndresd.add(value);
            }
        }

        return Houndresd;
    }

    /* picks random cell positions and fills them with numbers from the next list */
    private void initRandomNumbers() {
        ArrayList<Integer> values = pickRandomNumbers();
        int k = 1;
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount && values.size() >= 0; j++) {
                Collections.shuffle(nextNumbers);
                Collections.shuffle(nextNumbers);
                int v = nextNumbers.get(0);

                if (values.contains(k)) {
                    cells[i][j].setNo(v);
                    values.remove(Integer.valueOf(v));
                }
                k++;
            }
        }

        checkMatches();
        values.clear();

        if (!PreferenceManager.isResumeGame()) {
            saveGame();
        }
    }

    private int randomInt(int min, int max) {

        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }

    private void linkNeighbors(Cell cell) {
        if (cell.getRow() + 1 < 16) {
            //below left
            if (cell.getCol() - 1 >= 0) {
                cell.setBottomLeft(findCell((cell.getRow() + 1) + "_" + (cell.getCol() - 1)));
            }
            //below right
            if (cell.getCol() + 1 < 16) {
                cell.setBottomRight(findCell((cell.getRow() + 1) + "_" + (cell.getCol() + 1)));
            }
        }
        //Below Matrix
        if (cell.getRow() + 2 < 16) {
            cell.setBottom(findCell((cell.getRow() + 2) + "_" + (cell.getCol())));
        }

        //up Matrix
        if (cell.getRow() - 2 >= 0) {
            cell.setTop(findCell((cell.getRow() - 2) + "_" + (cell.getCol())));
        }

        if (cell.getRow() - 1 >= 0) {
            //upper left
            if (cell.getCol() - 1 >= 0) {
                cell.setTopLeft(findCell((cell.getRow() - 1) + "_" + (cell.getCol() - 1)));
            }
            //upper right
            if (cell.getCol() + 1 < 16) {
                cell.setTopRight(findCell((cell.getRow() - 1) + "_" + (cell.getCol() + 1)));
            }
        }

    }

    final void layoutShadowCells() {
        layoutY = scaleDimension(100);
        int size = scaleDimension(125);
        int h = scaleDimension(108);
        int g = scaleDimension(8);
        for (int i = 0; i < rowCount; i++) {
            int half = screenWidth / 2;
            int step = size - g * 3;
            layoutX = half - columnCount * step / 2 - g * 2;
            for (int j = 0; j < columnCount; j++) {
                int tmpY = layoutY;
                if (j % 2 != 0) {
                    tmpY -= h / 2;
                }
                shadowCells[i][j].d(size, h);
                shadowCells[i][j].b(layoutX, tmpY);
                layoutX += step;
            }
            Logger.log(" ");
            layoutY += h + g;
        }
    }

    private void loadAssets() {
        Logger.log("_FONT_LOAD init started");

        lineSprite = new com.badlogic.gdx.graphics.g2d.m(assetManager.a("line.png", c.c.a.d.p.class));
        blockSprite = new com.badlogic.gdx.graphics.g2d.m(assetManager.a("block.png", c.c.a.d.p.class));
        textureAtlas = assetManager.a("playingaset.atlas", com.badlogic.gdx.graphics.g2d.p.class);

        for (int i = 0; i < numberSprites.length; i++) {
            numberSprites[i] = new c.c.a.f.a.c.i(textureAtlas.b("" + powersOfTwo.get(i)));
        }

        Logger.log("_FONT_LOAD : font started");
        titleFont = bodyFont = assetManager.a("poetsenone_regular.ttf", com.badlogic.gdx.graphics.g2d.b_2.class);
        Logger.log("_FONT_LOAD : font ended");

        cells = new Cell[rowCount][columnCount];
        shadowCells = new Cell[rowCount][columnCount];
        next = new Cell[nextSlotCount];

        backgroundImage = new c.c.a.f.a.b.d(textureAtlas.b("bg"));
        backgroundImage.d(screenWidth, screenHeight);
        mainStage.a(backgroundImage);

        backButton = new c.c.a.f.a.b.d(textureAtlas.b("back_btn"));
        backButton.d(scaleDimension(90), scaleDimension(90));
        backButton.b(scaleDimension(10), screenHeight - scaleDimension(100));
        backButton.c(1);
        mainStage.a(backButton);

        undoButton = new c.c.a.f.a.b.d(textureAtlas.b("undo_btn1"));
        undoButton.d(scaleDimension(90), scaleDimension(90));
        undoButton.b(screenWidth - scaleDimension(100), screenHeight - scaleDimension(100));
        undoButton.c(1);
        mainStage.a(undoButton);

        powerButton = new c.c.a.f.a.b.d(textureAtlas.b("power_btn"));
        powerButton.d(scaleDimension(90), scaleDimension(90));
        powerButton.b(screenWidth - scaleDimension(200), screenHeight - scaleDimension(100));
        powerButton.c(1);
        powerButton.m().M = 0.5f;
        mainStage.a(powerButton);

        numberLabelStyle = new c.c.a.f.a.b.g.a_2();
        numberLabelStyle.a = this.bodyFont;
        numberLabelStyle.b = c.c.a.d.b_2.a;

        titleLabelStyle = new c.c.a.f.a.b.g.a_2();
        titleLabelStyle.a = this.titleFont;
        titleLabelStyle.b = c.c.a.d.b_2.e;

        com.badlogic.gdx.graphics.g2d.m msgbgSprite =
                new com.badlogic.gdx.graphics.g2d.m(new c.c.a.d.p(c.c.a.g.e.a("lblmsgbg.png")));
        messageLabelStyle = new c.c.a.f.a.b.g.a_2();
        messageLabelStyle.a = this.titleFont;
        messageLabelStyle.b = c.c.a.d.b_2.a;
        messageLabelStyle.c = new c.c.a.f.a.c.h(msgbgSprite);

        coinLabelStyle = new c.c.a.f.a.b.g.a_2();
        coinLabelStyle.a = this.titleFont;
        coinLabelStyle.b = c.c.a.d.b_2.a;
        coinLabelStyle.c = new c.c.a.f.a.c.i(new com.badlogic.gdx.graphics.g2d.q(
                new c.c.a.d.p(c.c.a.g.e.a("bg_coin.png"))));

        //for score text
        scoreLayout = new com.badlogic.gdx.graphics.g2d.d();
        scoreLayout.a(this.titleFont, "SCORE : ");
        float score_width, score_height;
        score_width = scoreLayout.b;
        score_height = scoreLayout.c_4;

        //digits
        scoreValueLayout = new com.badlogic.gdx.graphics.g2d.d();
        scoreValueLayout.a(this.bodyFont, "0");
        float s_width, s_height;
        s_width = scoreValueLayout.b;
        s_height = scoreValueLayout.c_4;

        float pos_x = ((this.powerButton.y() - (this.backButton.x() + this.backButton.y())) / 2)
                + (this.backButton.x() + this.backButton.y());
        float scorex = pos_x - ((score_width + s_width + scaleDimension(10)) / 2);
        scoreLabel = new c.c.a.f.a.b.g("SCORE : ", titleLabelStyle);
        this.scoreLabel.d(score_width, score_height);
        this.scoreLabel.b(scorex, screenHeight
                - scaleDimension(CommonData.isAdsEnable ? (80 + CommonData.counter - 40)
                : 80));
        this.scoreLabel.d(1 << 2 | 1 << 3);
        mainStage.a(this.scoreLabel);

        scoreValueLabel = new c.c.a.f.a.b.g("0", numberLabelStyle);
        this.scoreValueLabel.d(s_width, s_height);
        this.scoreValueLabel.b(this.scoreLabel.y() + score_width + scaleDimension(5), (this.scoreLabel.z() - (score_height / 2)) + (s_height / 2));
        this.scoreValueLabel.d(1 << 2 | 1 << 3);
        mainStage.a(this.scoreValueLabel);

        nextLayout = new com.badlogic.gdx.graphics.g2d.d();
        nextLayout.a(this.bodyFont, "Next : ");
        float next_width;
        next_width = nextLayout.b;

        layoutY = scaleDimension(100);
        int size = scaleDimension(125), h = scaleDimension(108), spacing = scaleDimension(8);
        int s_x = 0, s_y = 0;
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 5; j++) {
                if (gridMask[i][j] != -1) {
                    cells[s_y][s_x] = new Cell(textureAtlas.b("0"), gridSlotB[i][j], gridSlotA[i][j], s_y, s_x);
                    System.out.print(cells[s_y][s_x].getRow() + " : " + cells[s_y][s_x].getCol() + "  ");
                    this.numberCells.add(cells[s_y][s_x]);

                    this.shadowCells[s_y][s_x] = new Cell(textureAtlas.b("0"), gridSlotB[i][j], gridSlotA[i][j], s_y, s_x);
                    this.shadowCellList.add(shadowCells[s_y][s_x]);

                    s_x++;
                    if (s_x >= columnCount) {
                        s_y++;
                        s_x = 0;
                    }
                } else {
                    System.out.print("        ");
                }
            }
            Logger.log(" ");
        }

        for (int i = 0; i < rowCount; i++) {
            int half = screenWidth / 2;
            int step = size - spacing * 3;
            layoutX = half - columnCount * step / 2 - spacing * 2;
            for (int j = 0; j < columnCount; j++) {
                System.out.print("    " + cells[i][j].getKey());
                int tmpY = layoutY;
                if (j % 2 != 0) {
                    tmpY -= h / 2;
                }

                cells[i][j].d(size, h);
                cells[i][j].b(layoutX, tmpY);
                shadowCells[i][j].d(size, h);
                shadowCells[i][j].b(layoutX, tmpY);
                linkNeighbors(cells[i][j]);

                mainStage.a(cells[i][j]);
                mainStage.a(shadowCells[i][j]);

                shadowCells[i][j].b(false);
                layoutX += step;

            }
            Logger.log(" ");
            layoutY += h + spacing;
        }

        if (!PreferenceManager.isTutorial()) {
            initRandomNumbers();
        }

        float totalWidth = scaleDimension(75) * next.length + next_width
                + scaleDimension(scaleDimension(8) * nextSlotCount - 1);

        int gameWidth = screenWidth;
        nextLabel = new c.c.a.f.a.b.g("Next : ", titleLabelStyle);
        this.nextLabel.d(next_width, scaleDimension(64));
        this.nextLabel.b(gameWidth - (gameWidth - totalWidth) / 2f - totalWidth, screenHeight - scaleDimension(190));
        this.nextLabel.c(1);
        mainStage.a(this.nextLabel);

        float startnextx = scaleDimension(75);
        float itemwidth = scaleDimension(64);
        float porgresswidth = scaleDimension(8);
        float itemposx = nextLabel.y() + next_width;
        for (int i = 0; i < next.length; i++) {
            next[i] = new Cell(textureAtlas.b("0"));
            next[i].d(startnextx, itemwidth);
            next[i].b(itemposx, screenHeight - scaleDimension(190));
            next[i].setNo(nextNumbers.get(i));
            mainStage.a(next[i]);
            itemposx += startnextx + porgresswidth;
        }

        //init particles affect liked tail
        tailEffect = new com.badlogic.gdx.graphics.g2d.f();
        tailEffect.a(c.c.a.g.e.a("tail.part"), c.c.a.g.e.a(""));
        tailEffect.a(0f, 0f);
        float val = scaleDimension(55);
        tailEffect.j().get(0).e().c(val);
        val = scaleDimension(22);
        tailEffect.j().get(1).e().c(val);
        tailEffect.m();

        //init particles affect liked Star
        starEffect = new com.badlogic.gdx.graphics.g2d.f();
        starEffect.a(c.c.a.g.e.a("star.part"), c.c.a.g.e.a(""));
        starEffect.a(scoreValueLabel.y(), scoreValueLabel.z() + (s_height));
        starEffect.m();

        sparkEffect = new com.badlogic.gdx.graphics.g2d.f();
        sparkEffect.a(c.c.a.g.e.a("effect.part"), c.c.a.g.e.a(""));
        sparkEffect.a(scoreValueLabel.y(), scoreValueLabel.z() + (s_height));
        sparkEffect.m();

        //Highlight_image
        highlightImage = new c.c.a.f.a.b.d(textureAtlas.b("0"));
        highlightImage.d(scaleDimension(138) / 2, scaleDimension(119) / 2);
        highlightImage.b(0, 0);
        mainStage.a(highlightImage);
        showPathEffect = false;
        highlightImage.b(false);

        //selection_image
        selectionImage = new c.c.a.f.a.b.d(textureAtlas.b("0"));
        selectionImage.d(scaleDimension(138) / 2, scaleDimension(119) / 2);
        selectionImage.b(0, 0);
        mainStage.a(selectionImage);
        selectionImage.b(false);

        hiddenLabelOne = new c.c.a.f.a.b.g("0", numberLabelStyle);
        this.hiddenLabelOne.d(s_width, s_height);
        this.hiddenLabelOne.b(0, 0);
        this.hiddenLabelOne.c(1);
        mainStage.a(hiddenLabelOne);
        hiddenLabelOne.b(false);

        hiddenLabelTwo = new c.c.a.f.a.b.g("0", numberLabelStyle);
        this.hiddenLabelTwo.d(s_width, s_height);
        this.hiddenLabelTwo.b(0, 0);
        this.hiddenLabelTwo.c(1);
        mainStage.a(hiddenLabelTwo);
        hiddenLabelTwo.b(false);

        hiddenLabelThree = new c.c.a.f.a.b.g("0", numberLabelStyle);
        this.hiddenLabelThree.d(s_width, s_height);
        this.hiddenLabelThree.b(0, 0);
        this.hiddenLabelThree.c(1);
        mainStage.a(hiddenLabelThree);
        hiddenLabelThree.b(false);

        hiddenLabelFour = new c.c.a.f.a.b.g("0", numberLabelStyle);
        this.hiddenLabelFour.d(s_width, s_height);
        this.hiddenLabelFour.b(0, 0);
        this.hiddenLabelFour.c(1);
        mainStage.a(hiddenLabelFour);
        hiddenLabelFour.b(false);

        handCursor = new c.c.a.f.a.b.d(new c.c.a.d.p(c.c.a.g.e.a("hand1.png")));
        handCursor.d(scaleDimension(138), scaleDimension(132));
        handCursor.b(0, 0);
        handCursor.c(10);
        handCursor.b(false);

        handTarget = new c.c.a.f.a.b.d(new c.c.a.d.p(c.c.a.g.e.a("hand1.png")));
        handTarget.d(scaleDimension(138), scaleDimension(132));
        handTarget.b(0, 0);
        handTarget.c(1);
        handTarget.c(60f);
        handTarget.b(false);

        lineImage = new c.c.a.f.a.b.d(new c.c.a.d.p(c.c.a.g.e.a("linewhite.png")));
        lineImage.d(scaleDimension(10), scaleDimension(10));
        lineImage.b(0, 0);
        lineImage.c(1);
        lineImage.b(false);

        try {
            PathFinder.init();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //tutorial text1
        transparentOverlay = new c.c.a.f.a.b.d(new c.c.a.d.p(c.c.a.g.e.a("transparent.png")));
        transparentOverlay.d(screenWidth, screenHeight);
        transparentOverlay.b(0, 0);
        c.c.a.d.b_2 overlayColor = new c.c.a.d.b_2();
        overlayColor.M = 1.0f;
        overlayColor.J = 29f;
        overlayColor.K = 218f;
        overlayColor.L = 210f;

        nextTitle = new c.c.a.f.a.b.g("Next : ", messageLabelStyle);
        this.nextTitle.d(screenWidth, scaleDimension(100));
        this.nextTitle.b(0, 0);
        this.nextTitle.d(1);
        this.nextTitle.b(false);

        glowImage = new c.c.a.f.a.b.d(new c.c.a.d.p(c.c.a.g.e.a("anim_glow.png")));
        glowImage.d(scaleDimension(125), scaleDimension(108));
        glowImage.a(glowImage.x() / 2f, glowImage.o() / 2f);
        glowImage.b(false);
        mainStage.a(glowImage);

        excellentImage = new c.c.a.f.a.b.d(new c.c.a.d.p(c.c.a.g.e.a("excelent.png")));
        excellentImage.d(scaleDimension(273), scaleDimension(62));
        excellentImage.b(0, 0);
        excellentImage.c(1);
        excellentImage.b(false);
        mainStage.a(excellentImage);

        goodImage = new c.c.a.f.a.b.d(new c.c.a.d.p(c.c.a.g.e.a("good.png")));
        goodImage.d(scaleDimension(123), scaleDimension(61));
        goodImage.b(0, 0);
        goodImage.c(1);
        goodImage.b(false);
        mainStage.a(goodImage);

        greatImage = new c.c.a.f.a.b.d(new c.c.a.d.p(c.c.a.g.e.a("great.png")));
        greatImage.d(scaleDimension(158), scaleDimension(61));
        greatImage.b(0, 0);
        greatImage.c(1);
        greatImage.b(false);
        mainStage.a(greatImage);

        veryGoodImage = new c.c.a.f.a.b.d(new c.c.a.d.p(c.c.a.g.e.a("verygood.png")));
        veryGoodImage.d(scaleDimension(244), scaleDimension(61));
        veryGoodImage.b(0, 0);
        veryGoodImage.c(1);
        veryGoodImage.b(false);
        mainStage.a(veryGoodImage);

        awesomeImage = new c.c.a.f.a.b.d(new c.c.a.d.p(c.c.a.g.e.a("awesome.png")));
        awesomeImage.d(scaleDimension(242), scaleDimension(62));
        awesomeImage.b(0, 0);
        awesomeImage.c(1);
        awesomeImage.b(false);
        mainStage.a(awesomeImage);

        // coin label and coin images
        coinButton = new CoinLabel("    ", coinLabelStyle);
        coinButton.d(scaleDimension(275), scaleDimension(108));

        coinButton.b(backButton.x() - coinButton.x(), backButton.z() - backButton.o() * 2);
        coinButton.a(coinButton.x() / 2f, coinButton.o() / 2f);
        coinButton.d(1);

        mainStage.a(coinButton);

        coinIconOne = new c.c.a.f.a.b.d(new c.c.a.d.p(c.c.a.g.e.a("coinimg.png")));
        coinIconOne.d(scaleDimension(60), scaleDimension(62));
        coinIconOne.b(scaleDimension(5), backButton.z() - (backButton.o() * 2) + scaleDimension(23));
        coinIconOne.c(1);
        coinIconOne.b(false);
        mainStage.a(coinIconOne);

        coinIconTwo = new c.c.a.f.a.b.d(new c.c.a.d.p(c.c.a.g.e.a("coinimg.png")));
        coinIconTwo.d(scaleDimension(60), scaleDimension(62));
        coinIconTwo.b(0, 0);
        coinIconTwo.c(1);
        coinIconTwo.b(false);
        mainStage.a(coinIconTwo);

        coinIconThree = new c.c.a.f.a.b.d(new c.c.a.d.p(c.c.a.g.e.a("coinimg.png")));
        coinIconThree.d(scaleDimension(60), scaleDimension(62));
        coinIconThree.b(0, 0);
        coinIconThree.c(1);
        coinIconThree.b(false);
        mainStage.a(coinIconThree);

        if (PreferenceManager.isTutorial()) {
            if (Classic_Playing.handler != null) {
                Message msg = new Message();
                msg.what = 118;
                msg.obj = "Let's learn how the game work.";
                Classic_Playing.handler.sendMessage(msg);
            }
            startTutorial();

        } else {
            c.c.a.g.d.a(this);
        }
        isLoaded = true;

        if (Classic_Playing.handler != null) {
            Message msg = new Message();
            msg.what = 123;
            Classic_Playing.handler.sendMessage(msg);
        } else {
            Logger.log("_FONT_LOAD init ended");
        }
        if (PreferenceManager.isResumeGame()) {
            loadGame();
        } else {
            saveGame();
        }
    }

    private Cell findCell(String key) {
        for (Cell obj : numberCells) {
            if (obj.getKey().equalsIgnoreCase(key)) {
                return obj;
            }
        }

        return null;
    }

    private Cell findShadowCell(String key) {
        for (Cell obj : shadowCellList) {
            if (obj.getKey().equalsIgnoreCase(key)) {
                return obj;
            }
        }
        return null;
    }

    /** Collects into sameNumberGroup all connected cells carrying the same number. */
    private void findSameGroup(Cell cell) {
        if (cell.getTop() != null && cell.getTop().getNo() == cell.getNo() && !sameNumberGroup.contains(cell.getTop())) {
            sameNumberGroup.add(cell.getTop());
            findSameGroup(cell.getTop());
        }
        if (cell.getBottom() != null && cell.getBottom().getNo() == cell.getNo() && !sameNumberGroup.contains(cell.getBottom())) {
            sameNumberGroup.add(cell.getBottom());
            findSameGroup(cell.getBottom());
        }
        if (cell.getTopLeft() != null && cell.getTopLeft().getNo() == cell.getNo() && !sameNumberGroup.contains(cell.getTopLeft())) {
            sameNumberGroup.add(cell.getTopLeft());
            findSameGroup(cell.getTopLeft());
        }
        if (cell.getTopRight() != null && cell.getTopRight().getNo() == cell.getNo() && !sameNumberGroup.contains(cell.getTopRight())) {
            sameNumberGroup.add(cell.getTopRight());
            findSameGroup(cell.getTopRight());
        }
        if (cell.getBottomLeft() != null && cell.getBottomLeft().getNo() == cell.getNo() && !sameNumberGroup.contains(cell.getBottomLeft())) {
            sameNumberGroup.add(cell.getBottomLeft());
            findSameGroup(cell.getBottomLeft());
        }
        if (cell.getBottomRight() != null && cell.getBottomRight().getNo() == cell.getNo() && !sameNumberGroup.contains(cell.getBottomRight())) {
            sameNumberGroup.add(cell.getBottomRight());
            findSameGroup(cell.getBottomRight());
        }
        Logger.log(">>>>>>>>>>>>>>    getSameNoCellsGroup in Group.size() : " + sameNumberGroup.size() + " \n printing Data :: "
                + Arrays.toString(sameNumberGroup.toArray()));
    }

    @Override
    public boolean a(int keyCode) {
        return false;
    }

    @Override
    public void a() {
        batch.a();
    }

    @Override
    public boolean b(int keyCode) {
        return false;
    }

    @Override
    public boolean b(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean c(int amount) {
        return false;
    }

    @Override
    public boolean a(char character) {
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        Logger.log("=======>>> touchdown  :");
        Logger.log("=======>>> touchDown istouch :" + canTouch);

        if (canTouch) {
            Logger.log("=======>>> isfirstclick :" + isFirstTouch);
            Logger.log("=======>>> issecondclik :" + isSecondClick);

            if (isFirstClick) {
                for (int i = 0; i < rowCount; i++) {
                    for (int j = 0; j < columnCount; j++) {

                        if (cells[i][j].y() <= screenX && cells[i][j].z() <= screenHeight - screenY &&
                                (cells[i][j].x() + cells[i][j].y()) >= screenX && (cells[i][j].o() + cells[i][j].z()) >= screenHeight - screenY) {
                            Logger.log("=======>>> cells[i][j].getNo() :" + cells[i][j].getNo());
                            // If the tapped cell is filled
                            if (cells[i][j].getNo() != 0 && cells[i][j].getNo() != -1) {
                                if (PreferenceManager.isSoundEnabled()) {
                                    soundManager.playClick();
                                }
                                isFirstClick = false;
                                isSecondClick = true;

                                System.out.println("isFirstclick  cell[" + i + "][" + j + "] == >> " + cells[i][j].getNo());
                                touchRow = firstRow = cells[i][j].getRow();
                                touchCol = firstCol = cells[i][j].getCol();
                                selectedCell = cells[i][j];
                                final float m_x = selectedCell.y() + (selectedCell.x() / 2) - (selectionImage.x() / 2);
                                final float m_y = selectedCell.z() + (selectedCell.o() / 2) - (selectionImage.o() / 2);
                                selectionImage.a(numberSprites[powersOfTwo.indexOf(selectedCell.getNo())]);
                                selectionImage.b(m_x, m_y);
                                highlightImage.b(m_x, m_y);

                                dragCenterX = highlightImage.y() + highlightImage.x() / 2;
                                dragCenterY = highlightImage.z() + highlightImage.o() / 2;
                                touchedActor = cells[i][j];
                                glowImage.b(cells[i][j].y(), cells[i][j].z());
                                glowCurrent = glowImage;
                                isPressed = true;
                                glowCurrent.b(false);
                                pulseTouchedCell();
                            }
                        }
                    }
                }

                // blocked coordinates for the path finder
                freeCellCoords = new ArrayList<int[]>();
                for (int ai = 0; ai < 16; ai++) {
                    for (int aj = 0; aj < columnCount; aj++) {
                        Cell temp = findCell(ai + "_" + aj);
                        if (temp != null) {
                            if (temp.getNo() != 0 && temp != selectedCell) {
                                int[] a_1 = {temp.getRow(), temp.getCol()};
                                freeCellCoords.add(a_1);
                            }
                        } else {
                            int[] a_1 = {ai, aj};
                            freeCellCoords.add(a_1);
                        }
                    }
                }
            } else if (isSecondClick) {
                for (int i = 0; i < rowCount; i++) {
                    for (int j = 0; j < columnCount; j++) {
                        if (cells[i][j].y() <= screenX && cells[i][j].z() <= screenHeight - screenY &&
                                (cells[i][j].x() + cells[i][j].y()) >= screenX && (cells[i][j].o() + cells[i][j].z()) >= screenHeight - screenY) {

                            Logger.log("=======>>> cells[i][j].getNo()  11:" + cells[i][j].getNo());
                            if (cells[i][j].getNo() != 0 && cells[i][j].getNo() != -1) {
                                System.out.println("secondClick  cell[" + cells[i][j].getRow() + "][" + cells[i][j].getCol() + "] == >> " + cells[i][j].getNo());

                                clearSelection();
                                if (PreferenceManager.isSoundEnabled()) {
                                    soundManager.playClick();
                                }

                                isFirstClick = false;
                                isSecondClick = true;

                                touchRow = firstRow = cells[i][j].getRow();
                                touchCol = firstCol = cells[i][j].getCol();
                                selectedCell = cells[i][j];
                                final float m_x = selectedCell.y() + (selectedCell.x() / 2) - (selectionImage.x() / 2);
                                final float m_y = selectedCell.z() + (selectedCell.o() / 2) - (selectionImage.o() / 2);
                                selectionImage.a(numberSprites[powersOfTwo.indexOf(selectedCell.getNo())]);

                                selectionImage.b(m_x, m_y);
                                highlightImage.b(m_x, m_y);
                                dragCenterX = highlightImage.y() + highlightImage.x() / 2;
                                dragCenterY = highlightImage.z() + highlightImage.o() / 2;
                                touchedActor = cells[i][j];
                                glowImage.b(cells[i][j].y(), cells[i][j].z());
                                glowImage.b(false);
                                glowCurrent = glowImage;
                                isPressed = true;
                                pulseTouchedCell();

                                // blocked coordinates for the path finder
                                freeCellCoords = new ArrayList<int[]>();

                                for (int ai = 0; ai < 16; ai++) {
                                    for (int aj = 0; aj < columnCount; aj++) {
                                        Cell temp = findCell(ai + "_" + aj);
                                        if (temp != null) {
                                            if (temp.getNo() != 0 && temp != selectedCell) {
                                                int[] a_1 = {temp.getRow(), temp.getCol()};
                                                freeCellCoords.add(a_1);
                                            }
                                        } else {
                                            int[] a_1 = {ai, aj};
                                            freeCellCoords.add(a_1);
                                        }
                                    }
                                }
                            } else if (cells[i][j].getNo() == 0) {
                                Logger.log("=======>>> touchdown cells[i][j].getNo() :" + cells[i][j].getNo());
                                isFirstClick = true;
                                isSecondClick = false;
                                if (PreferenceManager.isSoundEnabled()) {
                                    soundManager.playClick();
                                }
                                System.out.println("secondClick  cell[" + cells[i][j].getRow() + "][" + cells[i][j].getCol() + "] == >> " + cells[i][j].getNo());
                                selectedRow = cells[i][j].getRow();
                                selectedCol = cells[i][j].getCol();
                                targetCell = cells[i][j];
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
    public boolean a(int screenX, int screenY, int pointer) {
        Logger.log(">>>>>>>>>>>>>>    touchDragged in   istouch :" + canTouch);

        if (canTouch) {

            Logger.log(">>>>>>>>>>>>>>    touchDragged in  !isfirstclik :" + !isFirstClick);
            if (!isFirstClick) {
                for (int i = 0; i < rowCount; i++) {
                    for (int j = 0; j < columnCount; j++) {
                        if (cells[i][j].y() <= screenX && cells[i][j].z() <= screenHeight - screenY &&
                                (cells[i][j].x() + cells[i][j].y()) >= screenX && (cells[i][j].o() + cells[i][j].z()) >= screenHeight - screenY) {
                            if (cells[i][j].getNo() == 0) {
                                Logger.log(">>>>>>>>>>>>>>    touchDragged in    cells[i][j].getNo() :" + cells[i][j].getNo());

                                isSecondClick = false;
                                isDragging = true;

                                final float m_x = cells[i][j].y() + cells[i][j].x() / 2 - selectionImage.x() / 2;
                                final float m_y = cells[i][j].z() + cells[i][j].o() / 2 - selectionImage.o() / 2;
                                selectionImage.b(m_x, m_y);
                                selectionImage.b(true);

                            } else {
                                Logger.log(">>>>>>>>>>>>>>    touchDragged in  else  cells[i][j].getNo() :" + cells[i][j].getNo());
                            }
                        }
                    }
                }
            }
        }

        return true;
    }

    @Override
    public boolean b(int x, int y, int pointer, int button) {
        Logger.log("=======>>> touchup  :");
        Logger.log("=======>>> touchup  istouch  :" + canTouch);
        if (canTouch) {

            if (undoButton.y() <= x && undoButton.z() <= screenHeight - y &&
                    (undoButton.x() + undoButton.y()) >= x && (undoButton.o() + undoButton.z()) >= screenHeight - y) {
                Logger.log(">>>>>>>>>>>>>>  touchup  istouch in condition 11 ==> ");
                if (SystemClock.elapsedRealtime() - lastClickTime <= 300) {
                    return true;
                }
                if (actionTimer != null) {
                    actionTimer.cancel();
                }
                actionTimer = new Timer();
                actionTimer.schedule(new TouchUpTask(this), 300);
                lastClickTime = SystemClock.elapsedRealtime();

            } else if (backButton.y() <= x && backButton.z() <= screenHeight - y &&
                    (backButton.x() + backButton.y()) >= x && (backButton.o() + backButton.z()) >= screenHeight - y) {

                Logger.log(">>>>>>>>>>>>>>  touchup  istouch in condition 22 ==> ");
                if (SystemClock.elapsedRealtime() - lastClickTime <= 300) {
                    return true;
                }
                pressedActor = backButton;
                pulseBackButton();
                soundManager.playClick();
                if (actionTimer != null) {
                    actionTimer.cancel();
                }
                actionTimer = new Timer();
                actionTimer.schedule(new DashboardPingTask(this), 300);
                lastClickTime = SystemClock.elapsedRealtime();
            } else if (powerButton.y() <= x && powerButton.z() <= screenHeight - y &&
                    (powerButton.x() + powerButton.y()) >= x && (powerButton.o() + powerButton.z()) >= screenHeight - y) {
                Logger.log(">>>>>>>>>>>>>>  touchup  istouch in condition 33 ==> ");
                if (SystemClock.elapsedRealtime() - lastClickTime <= 300) {
                    return true;
                }
                if (actionTimer != null) {
                    actionTimer.cancel();
                }
                actionTimer = new Timer();
                actionTimer.schedule(new PowerOnCheckTask(this), 300);
                lastClickTime = SystemClock.elapsedRealtime();

            } else if (coinButton.y() <= x && coinButton.z() <= screenHeight - y &&
                    (coinButton.x() + coinButton.y()) >= x && (coinButton.o() + coinButton.z()) >= screenHeight - y) {

                Logger.log(">>>>>>>>>>>>>>  touchup  istouch in condition 44 ==> ");

                if (SystemClock.elapsedRealtime() - lastClickTime <= 3500) {
                    return true;
                }
                coinButton.a(String.valueOf(PreferenceManager.getCoins()) + "   ");
                coinButton.a(c.c.a.f.a.a.a_2.a(
                        c.c.a.f.a.a.a_2.a(0, coinButton.z(), 0.5f, com.badlogic.gdx.math.r.d),
                        c.c.a.f.a.a.a_2.a(new FlashScheduleRunnable(this))
                ));
                lastClickTime = SystemClock.elapsedRealtime();
            }

            Logger.log(">>>>>>>>>>>>>>    istouch !issecondclik ==> " + !isSecondClick);
            Logger.log(">>>>>>>>>>>>>>    istouch isdrag ==> " + isDragging);

            if (!isSecondClick && isDragging) {
                for (int i = 0; i < rowCount; i++) {
                    for (int j = 0; j < columnCount; j++) {
                        if (cells[i][j].y() <= x && cells[i][j].z() <= screenHeight - y &&
                                (cells[i][j].x() + cells[i][j].y()) >= x && (cells[i][j].o() + cells[i][j].z()) >= screenHeight - y) {
                            isFirstClick = true;
                            isSecondClick = false;

                            if (cells[i][j].getNo() == 0) {
                                Logger.log(">>>>>>>>>>>>>>   touchup istouch in !issecondclik && isdrag cells[i][j].getNo() ==> " + cells[i][j].getNo());

                                selectedRow = cells[i][j].getRow();
                                selectedCol = cells[i][j].getCol();
                                targetCell = cells[i][j];
                                isDragging = false;
                                showPathEffect = false;
                                selectionImage.b(false);
                                findPath();
                            }
                            clearSelection();
                        } else {
                            Logger.log(">>>>>>>>>>>>>>    touchup istouch in !issecondclik && isdrag cells[i][j].getNo() ==> condition false padi");
                            isFirstClick = true;
                            isSecondClick = false;
                            isDragging = false;
                            selectionImage.b(false);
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

        ArrayList<int[]> paths = PathFinder.findPath(0, 16, 5,
                firstRow, firstCol, selectedRow, selectedCol, freeCellCoords);

        Collections.reverse(paths);
        if (pathCells != null) pathCells.clear();

        for (int[] p : paths) {
            System.out.println(" X : " + p[0] + " Y : " + p[1] + " >> ");
        }

        if (paths.size() > 0) {
            int X, Y;

            for (int[] path : paths) {
                X = path[0];
                Y = path[1];
                for (int i_ = 0; i_ < 16; i_++) {
                    for (int j_ = 0; j_ < 5; j_++) {

                        if (!(X == i_ && Y == j_)) {
                            boolean hasSame = false;
                            for (int index = 0; index < freeCellCoords.size(); index++) {
                                findCell(freeCellCoords.get(index)[0] + "_" + freeCellCoords.get(index)[1]);
                                if (freeCellCoords.get(index)[0] == i_ && freeCellCoords.get(index)[1] == j_) {
                                    System.out.print("B    ");
                                    hasSame = true;
                                    break;
                                }
                            }
                            if (!hasSame)
                                System.out.print("0    ");

                        } else {
                            Cell temp = findCell(X + "_" + Y);
                            if (temp != null) {
                                pathX = temp.getPathX();
                                pathY = temp.getPathY();
                                if (pathX != -1 && pathY != -1) {
                                    highlightImage.a(numberSprites[powersOfTwo.indexOf(selectedCell.getNo())]);
                                    highlightImage.b(true);
                                    pathCells.add(temp);
                                    if (pathCells.size() > 0 && pathCells.size() == paths.size()) {
                                        animatePath(new ArrayList<Cell>(pathCells));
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

                transparentOverlay.D();
                mainStage.a(transparentOverlay);
                hasPendingMerge = false;
                handTarget.b(false);
                lineImage.b(false);

                nextTitle.D();
                mainStage.a(nextTitle);
                nextTitle.b(false);

                if (actionTimer != null) {
                    actionTimer.cancel();
                }

                actionTimer = new Timer();
                actionTimer.schedule(new ResetTimerHelper(this), 1000);
            }
        }
    }

    private void updateLineAngle() {
        float cellShort = scaleDimension(20);

        float selectedCellX = (int) (selectedCell.y() + (selectedCell.x() / 2));
        float selectedCellY = (int) (selectedCell.z() + (selectedCell.o() / 2));

        float handTarget_X = (int) (targetCell.y() + (targetCell.x() / 2));
        float handTarget_Y = (int) (targetCell.z() + (targetCell.o() / 2));

        float height = handTarget_Y - selectedCellY;
        float clineHeight = (float) (Math.sqrt(
                (Math.pow(handTarget_X - selectedCellX, 2))
                        + (Math.pow(height, 2))
        ));

        lineSprite.d(cellShort, clineHeight);
        lineSprite.b(selectedCellX - cellShort / 2f, selectedCellY);

        blockSprite.d(scaleDimension(100), scaleDimension(100));
        blockSprite.b((selectedCellX + handTarget_X) / 2 - scaleDimension(50),
                (selectedCellY + handTarget_Y) / 2 - scaleDimension(50));
        blockSprite.a(blockSprite.o() / 2, 0);

        double angle = (90 - Math.toDegrees(Math.atan(height / (selectedCellX - handTarget_X))));
        if ((selectedCellX - handTarget_X) < 0) angle -= 180;
        lineSprite.a((float) angle);
        lineSprite.a(lineSprite.o() / 2, 0);
        showLine = true;
        if (lineTimer != null) {
            lineTimer.cancel();
            lineTimer = null;
        }
        lineTimer = new Timer();
        lineTimer.schedule(new ResetFlagTimerTask(this), 500);
    }

    final void handleTargetCell() {

        sameNumberGroup.clear();
        ArrayList<MergeStep> scoreCells = new ArrayList<MergeStep>();
        if (targetCell.getNo() != 0) {

            findSameGroup(targetCell);
            if (sameNumberGroup.size() >= 4) {

                Logger.log("Group Size  findAllNearestView == >> " + sameNumberGroup.size());
                for (Cell block : sameNumberGroup) {

                    Cell originalCell = findCell(block.getKey()); // Original
                    Cell shadowCell = findShadowCell(block.getKey()); //Duplicate
                    if (shadowCell != null && originalCell != null) {
                        shadowCell.setNo(originalCell.getNo());
                    }
                    if (shadowCell != null)
                        shadowCell.b(true);
                    if (originalCell != targetCell && originalCell != null)
                        originalCell.setNo(0);

                    scoreCells.add(new MergeStep(shadowCell, 1080, targetCell.y(), targetCell.z()));

                }
                canTouch = false;
                animateMergeList(new ScoreAnimCallback(this, scoreCells), scoreCells);

            } else if (PreferenceManager.isTutorial()) {

                if (levelMode[0] == 3) {

                    transparentOverlay.D();
                    findCell("1_4").setNo(2);
                    findCell("11_2").setNo(8);
                    findCell("7_2").setNo(4);
                    findCell("15_0").setNo(8);
                    findCell("15_2").setNo(2);
                    findCell("15_2").D();
                    findCell("3_4").D();
                    mainStage.a(transparentOverlay);

                    nextTitle.D();
                    mainStage.a(nextTitle);
                    nextTitle.b(false);

                    mainStage.a(findCell("15_2"));
                    mainStage.a(findCell("3_4"));
                    handCursor.D();
                    mainStage.a(handCursor);
                    hintCellA = findCell("15_2");
                    handCursor.b(findCell("15_2").y() + (findCell("15_2").x() / 2 + findCell("15_2").x() / 5),
                            findCell("15_2").z() - (findCell("15_2").o() / 2 + findCell("15_2").o() / 5));

                    if (actionTimer != null) {
                        actionTimer.cancel();
                    }
                    actionTimer = new Timer();
                    actionTimer.schedule(new TutorialRefreshTask(this), 200);

                    if (Classic_Playing.handler != null) {
                        Message msg = new Message();
                        msg.what = 118;
                        msg.obj = "Connect at least 4 cell with the same number.";
                        Classic_Playing.handler.sendMessage(msg);
                    }

                } else if (levelMode[0] == 8) {

                    transparentOverlay.D();
                    mainStage.a(transparentOverlay);
                    hasPendingMerge = false;

                    findCell("12_3").setNo(2);
                    findCell("14_3").setNo(4);
                    findCell("1_0").setNo(8);
                    findCell("0_1").setNo(4);
                    findCell("1_4").setNo(4);
                    findCell("7_2").D();
                    mainStage.a(findCell("7_2"));
                    hintCellA = findCell("7_2");
                    findCell("14_1").D();
                    mainStage.a(findCell("14_1"));
                    hintCellB = findCell("14_1");
                    selectionImage.D();
                    mainStage.a(selectionImage);
                    lineImage.D();
                    mainStage.a(lineImage);
                    handTarget.D();
                    mainStage.a(handTarget);

                    handTarget.b(hintCellA.y() + hintCellA.x() / 2,
                            (hintCellA.z() + hintCellA.o()));
                    handTarget.b(false);
                    lineImage.b(false);

                    mainStage.a(transparentOverlay);
                    nextTitle.D();
                    mainStage.a(nextTitle);
                    nextTitle.b(false);

                    if (actionTimer != null) {
                        actionTimer.cancel();
                    }

                    actionTimer = new Timer();
                    actionTimer.schedule(new TutorialStepTask(this), 1000);

                    if (Classic_Playing.handler != null) {
                        Message msg = new Message();
                        msg.what = 118;
                        msg.obj = "The Path is blocked by other cell.";
                        Classic_Playing.handler.sendMessage(msg);
                    }
                }
            } else {
                generateNewCells();
            }

            Logger.log("==================");
        }

    }

    final boolean checkMatches() {
        hasPossibleMove = false;
        ArrayList<MergePlanEntry> mMoveQueue = new ArrayList<>();
        boolean hasGroupAvailable = false;
        for (int i = 0; i < rowCount; i++) {
            for (int i1 = 0; i1 < columnCount; i1++) {
                Logger.log(">>>>>>>>>>>>>>    chekalltheremovable in  cells[i][i1].getNo() :" + cells[i][i1].getNo());
                if (cells[i][i1].getNo() != 0) {
                    sameNumberGroup.clear();
                    ArrayList<MergeStep> mergeSteps = new ArrayList<MergeStep>();
                    if (cells[i][i1].getNo() != 0)
                        findSameGroup(cells[i][i1]);

                    if (sameNumberGroup.size() >= 4) {
                        hasUndoMove = false;
                        hasPossibleMove = true;
                        for (Cell block : sameNumberGroup) {

                            Cell originalCell = findCell(block.getKey()); // Original
                            Cell shadowCell = findShadowCell(block.getKey()); //Duplicate
                            if (shadowCell != null) {
                                if (originalCell != null) {
                                    shadowCell.setNo(originalCell.getNo());
                                }
                                shadowCell.b(true);
                            }
                            if (originalCell != null && originalCell != cells[i][i1]) originalCell.setNo(0);
                            mergeSteps.add(new MergeStep(shadowCell, 1080, cells[i][i1].y(), cells[i][i1].z()));

                        }
                        canTouch = false;
                        mMoveQueue.add(new MergePlanEntry(mergeSteps, cells[i][i1]));
                        hasGroupAvailable = true;
                    }
                }
            }
        }
        for (int index = 0; index < mMoveQueue.size(); index++) {
            final Cell cell = mMoveQueue.get(index).getCell();
            final ArrayList<MergeStep> moveSteps = mMoveQueue.get(index).getSteps();
            animateMergeList(new ChainScoreAction(this, cell,
                    moveSteps, cell, index + 1, mMoveQueue.size()), moveSteps);
        }
        if (hasGroupAvailable || !hasUndoMove) {
            undoButton.m().M = 0.5f;
            undoButton.a(new c.c.a.f.a.c.i(textureAtlas.b("undo_btn1")));
            undoAvailable = false;
        } else {
            undoButton.m().M = 1.0f;
            undoButton.a(new c.c.a.f.a.c.i(textureAtlas.b("undo_btn")));
            undoAvailable = true;
        }
        Logger.log("chekalltheremovable    !ispossiblemoveable  :: " + !hasPossibleMove + "    isfromgenratepos  :: " + isGeneratedMove);
        if (isGeneratedMove && !hasPossibleMove) {

            if (!PreferenceManager.isReviveAvailable()) {
                isGeneratedMove = false;
                hasPossibleMove = true;

                soundManager.playGameOver();

                if (scheduledTimer != null) {
                    scheduledTimer.cancel();
                    scheduledTimer = null;
                }
                scheduledTimer = new Timer();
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
                scheduledTimer = new Timer();
                scheduledTimer.schedule(new SendZeroMessageTask(this), 1000);
            }
        } else {
            isGeneratedMove = false;
        }

        return hasGroupAvailable;
    }

    final void clearSelection() {
        isPressed = false;
        glowImage.b(false);
        if (touchedActor != null) {
            touchedActor.j();
            touchedActor.a(c.c.a.f.a.a.a_2.a(1.0f, 1.0f, 0.5f));
        }
    }

    final void pulseBackButton() {
        if (pressedActor != null) {
            pressedActor.a(c.c.a.f.a.a.a_2.a(c.c.a.f.a.a.a_2.a(1.1f, 1.1f, 0.1f),
                    c.c.a.f.a.a.a_2.a(0.95f, 0.95f, 0.1f)));
        }
    }

    /** Scales the touched cell up and down; repeats through onFinishAction while it stays pressed. */
    final void pulseTouchedCell() {
        if (isPressed) {
            if (touchedActor != null) {
                touchedActor.a(c.c.a.f.a.a.a_2.a(c.c.a.f.a.a.a_2.a(1.1f, 1.1f, 0.5f),
                        c.c.a.f.a.a.a_2.a(0.95f, 0.95f, 0.5f), c.c.a.f.a.a.a_2.a(onFinishAction)));
            }
        } else {
            if (touchedActor != null) {
                touchedActor.a(c.c.a.f.a.a.a_2.a(c.c.a.f.a.a.a_2.a(1.1f, 1.1f, 0.5f),
                        c.c.a.f.a.a.a_2.a(0.95f, 0.95f, 0.5f)));
            }
        }
    }

    public static int getMaxScreenSide() {
        return (CellConnectScreen.screenWidth <= CellConnectScreen.screenHeight ?
                CellConnectScreen.screenHeight : CellConnectScreen.screenWidth);
    }

    public static int scaleDimension(int value) {
        return designScale * value / 1280;
    }

    public void resetGame() {
        Logger.log(" ====================== reset all the data ====================== ");
        try {
            isDragging = false;
            isFirstClick = true;
            isSecondClick = false;
            hasPossibleMove = isGeneratedMove = hasManyFilled = false;

            showLine = false;
            canTouch = true;
            hasUndoMove = showPathEffect = isPressed = false;

            try {
                glowImage.b(false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            pathX = pathY = -1;
            firstRow = firstCol = selectedRow = selectedCol = 0;
            extraCountA = extraCountB = 0;
            idleTime = 0L;
            undoAvailable = false;
            isFirstTouch = true;

            hasPendingMerge = false;
            if (handTarget != null) handTarget.b(false);
            if (handCursor != null) handCursor.b(false);
            if (lineImage != null) lineImage.b(false);
            if (transparentOverlay != null) transparentOverlay.b(false);
            if (nextTitle != null) nextTitle.b(false);
            showSparkEffect = false;

            showGroupEffect = false;
            try {
                for (int i = 0; i < rowCount; i++) {
                    for (int j = 0; j < columnCount; j++) {
                        cells[i][j].setNo(0);
                        shadowCells[i][j].b(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            initRandomNumbers();

            for (int i = 0; i < next.length; i++) {
                next[i].setNo(nextNumbers.get(i));
            }
            showPathEffect = false;
            highlightImage.b(false);
            selectionImage.b(false);
            scoreValueLabel.a("0");
            PreferenceManager.setScore(0);

            if (!PreferenceManager.isTutorial()) {
                c.c.a.g.d.a(this);
                PreferenceManager.setTutorial(false);
            }
            saveGame();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void updateLinePosition(Cell from, Cell to) {
        float cellShort = scaleDimension(20);

        float selectedCellX = (int) (from.y() + (from.x() / 2));
        float selectedCellY = (int) (from.z() + (from.o()));
        if (levelMode[0] == 10 || levelMode[0] == 11 || levelMode[0] == 12) {
            selectedCellX = (int) (from.y() + (from.x() / 2 + from.x() / 4));
            selectedCellY = (int) (from.z());

        }

        float handTarget_X = (int) (handTarget.y());
        float handTarget_Y = (int) (handTarget.z() + (handTarget.o() / 4));

        float height = handTarget_Y - selectedCellY;
        float clineHeight = (float) (Math.sqrt(
                (Math.pow(handTarget_X - selectedCellX, 2))
                        + (Math.pow(height, 2))
        ));

        lineImage.d(cellShort, clineHeight);
        lineImage.b(selectedCellX - cellShort / 2f, selectedCellY);

        double angle = (90 - Math.toDegrees(Math.atan(height / (selectedCellX - handTarget_X))));
        if ((selectedCellX - handTarget_X) < 0) angle -= 180;
        lineImage.c((float) angle);
        lineImage.a(lineImage.x() / 2, 0);
    }

    /** Moves the target hand over the given cell and shows the guide line. */
    private void showMergeEffect(Cell shadowView, Cell selectedCells) {
        lineImage.b(true);
        float dest_x;
        float dest_y;

        if (levelMode[0] == 10 || levelMode[0] == 11 || levelMode[0] == 12) {
            dest_x = selectedCells.y() + (selectedCells.x() / 2);
            dest_y = selectedCells.z() + (selectedCells.o());
            dest_y -= (handTarget.o() / 4);
        } else {
            dest_x = selectedCells.y() + (selectedCells.x() / 2);
            dest_y = selectedCells.z();
            dest_y -= (handTarget.o() / 4);
        }
        b.a.i tweenMove = b.a.i.b(handTarget, 200, 1.8f);
        tweenMove.a(dest_x, dest_y);
        // to call when the translation is done
        tweenMove.a(new ScorePopupCallback(this, shadowView, selectedCells));
        tweenMove.d(8);
        tweenMove.a(this.tweenManager);
    }

    void undoMove() {
        isFirstTouch = false;
        Logger.log("Called in if ===================== 33333");

        for (int index = 0; index < newCells.size(); index++) {
            newCells.get(index).setNo(0);
        }
        selectedCell.setNo(targetCell.getNo());

        targetCell.setNo(0);
        undoAvailable = false;
        hasUndoMove = false;
        undoButton.a(new c.c.a.f.a.c.i(textureAtlas.b("undo_btn1")));
        saveGame();
    }

    /* Save And Load */
    final void saveGame() {

        JSONObject object = new JSONObject();
        JSONArray dataCellsArry = new JSONArray();
        JSONArray nextCellArry = new JSONArray();
        int index = -1;
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                index++;
                try {
                    dataCellsArry.put(index, cells[i][j].getNo());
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
                        cells[i][j].setNo(dataCellsArry.getInt(index));
                    }
                }
            }

            for (int i = 0; i < nextArrayData.length(); i++) {
                nextNumbers.set(i, nextArrayData.getInt(i));
            }

            for (int i = 0; i < next.length; i++) {
                if (next[i] != null) {
                    next[i].setNo(nextNumbers.get(i));
                }
            }
            scoreValueLabel.a("" + PreferenceManager.getSavedScore());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    abstract class CellActionListener implements b.a.k {

        private Cell cell;

        CellActionListener(Cell cell) {
            this.cell = cell;
        }

        public Cell getCell() {
            return cell;
        }

    }

    private class MergePlanEntry {

        private ArrayList<MergeStep> steps;

        private Cell cell;

        MergePlanEntry(ArrayList<MergeStep> steps, Cell cell) {
            this.steps = steps;
            this.cell = cell;
        }

        ArrayList<MergeStep> getSteps() {
            return steps;
        }

        Cell getCell() {
            return cell;
        }
    }

    class MergeStep {

        private Cell cell;

        private float speed;

        private float targetX;

        private float targetY;

        MergeStep(Cell cell, float speed, float targetX, float targetY) {
            this.cell = cell;
            this.speed = speed;
            this.targetX = targetX;
            this.targetY = targetY;
        }

        public Cell getCell() {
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
        findCell("5_0").D();
        findCell("9_4").D();
        selectionImage.D();

        mainStage.a(transparentOverlay);
        findCell("3_0").setNo(2);
        mainStage.a(findCell("5_0"));
        findCell("5_0").setNo(0);
        findCell("5_4").setNo(2);
        findCell("7_4").setNo(2);
        findCell("11_0").setNo(8);
        mainStage.a(selectionImage);
        mainStage.a(findCell("9_4"));
        findCell("9_4").setNo(4);
        hintCellA = findCell("9_4");
        nextTitle.a("Tap to Cell.");
        mainStage.a(nextTitle);
        nextTitle.b(false);

        mainStage.a(handCursor);
        handCursor.b(hintCellA.y() + (hintCellA.x() / 5 + hintCellA.x() / 2),
                hintCellA.z() - ((hintCellA.o() / 5) + (hintCellA.o() / 2)));
        handCursor.b(true);
        animateHint();
        findCell("9_4").a(new BoardTouchListener(this, "9_4"));
        findCell("5_0").a(new ButtonReleaseListener(this, "5_0"));
        findCell("15_2").a(new CellTouchDownListener(this, "15_2"));
        findCell("3_4").a(new CellDragListener(this, "3_4"));
        findCell("7_2").a(new CellTouchUpListener(this, "7_2"));
        findCell("15_0").a(new BoardTouchListener2(this, "15_0"));
    }

    final void animateHint() {

        b.a.i hand = b.a.i.b(handCursor, 1, 0.5f);
        hand.c(1.2f);
        hand.a(new HintPulseCallback(this));
        hand.d(8);
        hand.a(tweenManager);
    }

    public void animateShuffle() {
        isFirstClick = true;
        isSecondClick = false;
        clearSelection();

        ArrayList<Cell> cells = new ArrayList<Cell>();
        for (int index = 0; index < rowCount; index++) {
            for (int i = 0; i < columnCount; i++) {
                if (this.cells[index][i].getNo() != 0) {
                    cells.add(this.cells[index][i]);
                }
            }
        }

        Collections.shuffle(cells);
        canTouch = false;
        if (cells.size() >= 5) {
            for (int i = 0; i < 5; i++) {
                b.a.i hold = b.a.i.b(cells.get(i), 300, 3.0f);
                hold.c(0);
                hold.a(new CellUpdateCallback(this, cells, i));
                hold.d(8);
                hold.a(tweenManager);
            }
        } else {

            for (int i = 0; i < cells.size(); i++) {
                b.a.i hold = b.a.i.b(cells.get(i), 300, 3.0f);
                hold.c(0);
                hold.a(new ListItemCallback(this, cells, i));
                hold.d(8);
                hold.a(tweenManager);

            }
        }
    }

    /** Moves the highlight image step by step along the found path. */
    private void animatePath(ArrayList<Cell> pathAnimation) {
        canTouch = false;
        Logger.log("animationView1() -> pathAnimation.size() : " + pathAnimation.size());
        Logger.log("animationView1() -> Method Entry");
        if (pathAnimation.size() > 0) {
            b.a.f pathSequence = b.a.f.p();
            pathSequence.n();
            for (int i = 0; i < pathAnimation.size(); i++) {
                float stepX = pathAnimation.get(i).y() + pathAnimation.get(i).x() / 2f - highlightImage.x() / 2f;
                float stepY = pathAnimation.get(i).z() + pathAnimation.get(i).o() / 2f - highlightImage.o() / 2f;
                b.a.i step = b.a.i.b(highlightImage, 200, 0.15f);
                step.a(stepX, stepY);
                step.a(new PathStepCallback(this));
                step.d(8);
                pathSequence.a(step);
            }
            pathSequence.q();
            pathSequence.a(new PathDoneCallback(this, pathAnimation));
            pathSequence.d(8);
            pathSequence.a(tweenManager);
        }
    }

    private void animateMergeList(b.a.k callback, ArrayList<MergeStep> steps) {
        b.a.f mergeTimeline = b.a.f.p();
        mergeTimeline.m();
        for (int i = 0; i < steps.size(); i++) {
            b.a.i move = b.a.i.b(steps.get(i).getCell(), 11194, 0.5f);
            move.a(steps.get(i).getSpeed(), steps.get(i).getTargetX(), steps.get(i).getTargetY());
            mergeTimeline.a(move);
        }
        mergeTimeline.q();
        mergeTimeline.a(callback);
        mergeTimeline.d(8);
        mergeTimeline.a(tweenManager);
    }
}
