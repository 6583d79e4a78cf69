package com.welritia.cellconnect;

import android.os.Message;

import com.welritia.cellconnect.accessor.ImageAccessor;
import com.welritia.cellconnect.accessor.LabelAccessor;
import com.welritia.utils.PreferenceManager;
import com.welritia.utils.SoundManager;

import core.game.board.DebugLog;
import core.game.board.GameCell;
import core.game.board.PathFinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;

public class CellConnectGameScreen extends c.c.a.b_2 implements c.c.a.k
{

	/**
	* Screen dimensions and scaling
	* */
	public static int screenWidth, screenHeight, maxScreenSide;

	/**
	* Label styling for game UI
	* */
	public static c.c.a.f.a.b.g.a_2 defaultLabelStyle, scoreLabelStyle, nextLabelStyle;

	/**
	* Cell sprite regions
	* */
	public static c.c.a.f.a.c.i[] cellSprites;

	private static com.badlogic.gdx.graphics.g2d.d scoreLabel, scoreValueLabel;

	/**
	* Tile values; the index of a value selects its cell sprite
	* */
	public static final ArrayList<Integer> tileValues = new ArrayList<>(Arrays.asList(0, 1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096));

	/**
	* Line and block sprites drawn when no path exists
	* */
	com.badlogic.gdx.graphics.g2d.m lineSprite, blockSprite;

	/**
	* Core game systems
	* */
	private c.c.a.a.e assets;
	c.c.a.f.a.i stage;
	SoundManager soundManager;
	
	b.a.m actionManager; // Manages animation tweens
	com.badlogic.gdx.graphics.g2d.n batch; // SpriteBatch for drawing
	private com.badlogic.gdx.graphics.g2d.p atlas;
	
	/**
	* UI Elements (buttons, backgrounds)
	* */
	c.c.a.f.a.b.d background; // Game background
	c.c.a.f.a.b.d undoButton, powerButton; 
	c.c.a.f.a.b.d backButton; 
	c.c.a.f.a.b.d dragCell; // Cell shown over the empty cell while dragging
	c.c.a.f.a.b.d dragHighlight; // Cell that travels along the path
	c.c.a.f.a.b.d touchOverlay; 
	c.c.a.f.a.b.d arrowImage; 
	c.c.a.f.a.b.d hand;  
	c.c.a.f.a.b.d skipButton; 
	
	/**
	 * Glow effects
	* */
	c.c.a.f.a.b.d userGlow;
	private Runnable glowPulseAction, skipPulseAction;

	c.c.a.f.a.b.d computerTab, userTab, computerTabActive, userTabActive;
	/**
	* Labels for scores, next cell, etc.
	* */
	c.c.a.f.a.b.g computerScoreLabel, userScoreLabel, nextLabel, spareLabelOne, spareLabelTwo;
	
	GameCell selectedCell; // Currently selected cell
	boolean pulseActive;
	private boolean pulseEnabled;
	private ArrayList<Integer> shuffledValues;
	int randomPickCount;
	/**
	* Grid dimensions and cell layout
	* */
	int gridRows, gridColumns;
	int[][] cellLayout, cellTypeA, cellTypeB;
	/**
	* Cell grid and ghost grid for animations/selection
	* */
	GameCell[][] ghostCells, cells;
	ArrayList<GameCell> allCells, allGhostCells, connectedCells;
	/**
	* Grid positioning
	* */
	int layoutX, layoutY;
	
	com.badlogic.gdx.graphics.g2d.b_2 smallFont, largeFont;
	
	boolean hoveringEmptyCell, userTurn, awaitingSelection, dragging;
	int[][] scratchGrid = new int[16][5];
	ArrayList<int[]> blockedPositions;
	int startRow, startColumn;
	int endRow, endColumn;
	private int pathRowValue, pathColumnValue;
	int selectedRow, selectedColumn;
	
	c.c.a.f.a.b.d activeCell; // Cell currently active
	c.c.a.f.a.b.d pulseTarget;

	float dragX, dragY;

	boolean showUserStar, showComputerStar;

	private int resetCounterAValue, resetCounterBValue;

	private long idleTimer;

	private boolean undoAvailable, undoAvailableValue;

	com.badlogic.gdx.graphics.g2d.f tailEffect;

	com.badlogic.gdx.graphics.g2d.f userStarEffect, computerStarEffect;
	boolean showTailEffect, hintsEnabled, spareFlagA, showRobotPath;
	private boolean initDone;
	boolean firstFrameDone;

	ArrayList<GameCell> placedCells, filledCells;
	final Integer[] directionCode;
	
	boolean hintShown;
	int robotCount;
	int groupSizeLimit = 4;
	GameCell hintFromCell;
	GameCell hintToCell;
	boolean powerEnabled;
	GameCell tappedCell;
	boolean anyGroupFound;

	public CellConnectGameScreen() {
		// -1 marks a slot that holds no cell
		cellLayout = new int[][]{
				{ -1, 0, -1, 0, -1 }, 
				{ 0, -1, 0, -1, 0 }, 
				{ -1, 0, -1, 0, -1 },
				{ 0, -1, 0, -1, 0 }, 
				{ -1, 0, -1, 0, -1 }, 
				{ 0, -1, 0, -1, 0 }, 
				{ -1, 0, -1, 0, -1 },
				{ 0, -1, 0, -1, 0 }, 
				{ -1, 0, -1, 0, -1 }, 
				{ 0, -1, 0, -1, 0 }, 
				{ -1, 0, -1, 0, -1 },
				{ 0, -1, 0, -1, 0 }, 
				{ -1, 0, -1, 0, -1 }, 
				{ 0, -1, 0, -1, 0 }, 
				{ -1, 0, -1, 0, -1 }, 
				{ 0, -1, 0, -1, 0 } 
		};

		cellTypeA = new int[][]{
				{ -1, 0, -1, 1, -1 }, 
				{ 2, -1, 3, -1, 4 },
				{ -1, 0, -1, 1, -1 }, 
				{ 2, -1, 3, -1, 4 },
				{ -1, 0, -1, 1, -1 },
				{ 2, -1, 3, -1, 4 }, 
				{ -1, 0, -1, 1, -1 }, 
				{ 2, -1, 3, -1, 4 },
				{ -1, 0, -1, 1, -1 }, 
				{ 2, -1, 3, -1, 4 }, 
				{ -1, 0, -1, 1, -1 },
				{ 2, -1, 3, -1, 4 }, 
				{ -1, 0, -1, 1, -1 }, 
				{ 2, -1, 3, -1, 4 }, 
				{ -1, 0, -1, 1, -1 },
				{ 2, -1, 3, -1, 4 } 
		};

		cellTypeB = new int[][]{
				{ -1, 1, -1, 0, -1 }, 
				{ 1, -1, 0, -1, 1 }, 
				{ -1, 3, -1, 2, -1 },
				{ 3, -1, 2, -1, 3 }, 
				{ -1, 5, -1, 4, -1 }, 
				{ 5, -1, 4, -1, 5 }, 
				{ -1, 7, -1, 6, -1 },
				{ 7, -1, 6, -1, 7 }, 
				{ -1, 9, -1, 8, -1 }, 
				{ 9, -1, 8, -1, 9 }, 
				{ -1, 11, -1, 10, -1 },
				{ 11, -1, 10, -1, 11 }, 
				{ -1, 13, -1, 12, -1 },
				{ 13, -1, 12, -1, 13 }, 
				{ -1, 15, -1, 14, -1 }, 
				{ 15, -1, 14, -1, 15 } };

	awaitingSelection = true; // Initially awaiting first selection
	dragging = false; // Not dragging

	randomPickCount = 5;
	gridRows = 8;
	gridColumns = 5;
	allCells = new ArrayList<>();
	allGhostCells = new ArrayList<>();
	connectedCells = new ArrayList<>();
	placedCells = new ArrayList<>();
	filledCells = new ArrayList<>();
	
	// Values dealt onto empty cells
	shuffledValues = new ArrayList<>(Arrays.asList(1, 2, 4, 1, 4, 8, 1, 2, 4));

	// Runnable instances for glow and skip pulse effects
	glowPulseAction = new RefreshRunnable(this);
	skipPulseAction = new LayoutRefreshRunnable(this);

	showUserStar = false; // Show user star animation
	showComputerStar = false; // Show computer star animation

	pathRowValue = pathColumnValue = -1; // Current path row/column (initialized invalid)

	resetCounterAValue = 0; // Counter A reset
	resetCounterBValue = 0; // Counter B reset
	idleTimer = 0; // Idle timer (ms)
	undoAvailable = false; // No undo initially

	hintsEnabled = true; // Hint system enabled

	initDone = false; // Screen initialization flag

	directionCode = new Integer[] { 1 }; // Default direction code
	}

	final boolean checkUserMerges() {
		anyGroupFound = false;
		ArrayList<MoveGroup> robotMoves = new ArrayList<>();
		boolean collisionDetected = false;

		for (int k = 0; k < gridRows; k++) {
			for (int l = 0; l < gridColumns; l++) {
				if (cells[k][l].getValue() != 0) {
					connectedCells.clear();
					ArrayList<MoveEntry> moveGroup = new ArrayList<>();
					if (cells[k][l].getValue() != 0) {
						checkMergeChain(cells[k][l]);
					}
					if (connectedCells.size() >= 4) {
						anyGroupFound = true;
						for (GameCell connectedCell : connectedCells) {
							GameCell liveCell = findCell(connectedCell.getKey());
							GameCell ghostCell = findGhostCell(connectedCell.getKey());
							ghostCell.setValue(liveCell.getValue());
							ghostCell.b(true);
							if (liveCell != cells[k][l]) {
								liveCell.setValue(0);
							}
							moveGroup.add(new MoveEntry(ghostCell, 1080.0f, cells[k][l].y(), cells[k][l].z()));
						}

						userTurn = false;
						DebugLog.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ========== robotturn animation started");

						robotMoves.add(new MoveGroup(moveGroup, cells[k][l]));
						collisionDetected = true;
					}
				}
			}
		}

		int u = robotMoves.size();
		for (int t = 0; t < u; t++) {
			GameCell targetTile = robotMoves.get(t).getTile();
			ArrayList<MoveEntry> moveEntries = robotMoves.get(t).getMoves();
			RobotScoreAction robotScoreAction = new RobotScoreAction(this, targetTile, moveEntries, targetTile, t + 1, u);
			playMoveAnimations(robotScoreAction, moveEntries);
		}

		if (!collisionDetected && undoAvailableValue) {
			undoButton.m().M = 1.0f;
			undoAvailable = true;
		} else {
			undoButton.m().M = 0.5f;
			undoAvailable = false;
		}
		if (hintShown && !anyGroupFound) {
			hintShown = false;
			anyGroupFound = true;
			soundManager.playAlertSound();
			new Timer().schedule(new RefreshRunnable2(this), 1000L);
		} else {
			hintShown = false;
		}
		return collisionDetected;
	}

	final boolean checkComputerMerges() {
		anyGroupFound = false;
		ArrayList<MoveGroup> robotCollective = new ArrayList<>();
		boolean collisionDetected = false;

		for (int k = 0; k < gridRows; k++) {
			for (int l = 0; l < gridColumns; l++) {
				if (cells[k][l].getValue() != 0) {
					connectedCells.clear();
					ArrayList<MoveEntry> moves = new ArrayList<>();
					if (cells[k][l].getValue() != 0) {
						collectGroup(cells[k][l]);
					}
					if (connectedCells.size() >= 4) {
						anyGroupFound = true;
						for (GameCell connectedCell : connectedCells) {
							GameCell liveCell = findCell(connectedCell.getKey());
							GameCell ghostCell = findGhostCell(connectedCell.getKey());
							ghostCell.setValue(liveCell.getValue());
							ghostCell.b(true);
							if (liveCell != cells[k][l]) {
								liveCell.setValue(0);
							}
							moves.add(new MoveEntry(ghostCell, 1080.0f, cells[k][l].y(), cells[k][l].z()));
						}
						userTurn = false;
						DebugLog.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ========== robotturn animation started");

						robotCollective.add(new MoveGroup(moves, cells[k][l]));
						collisionDetected = true;
					}
				}
			}
		}

		int u = robotCollective.size();
		for (int t = 0; t < u; t++) {
			GameCell target = robotCollective.get(t).getTile();
			ArrayList<MoveEntry> moveTiles = robotCollective.get(t).getMoves();
			ComputerScoreAction computerScoreAction = new ComputerScoreAction(this, target, moveTiles, target, t + 1, u);
			playMoveAnimations(computerScoreAction, moveTiles);
		}

		if (hintShown && !anyGroupFound) {
			soundManager.playAlertSound();
			new Timer().schedule(new ComputerRefreshTask(this), 1000L);
		} else {
			hintShown = false;
		}
		return collisionDetected;
	}

	final void clearActiveHighlight() {
		pulseActive = false;
		activeCell.j();
		activeCell.a(c.c.a.f.a.a.a_2.a(1.0f, 1.0f, 0.5f));
	}

	/**
	 * Merges the cell the user just moved, or deals new cells and hands the turn to the computer.
	 */
	final void resolveUserMove() {
		connectedCells.clear();
		ArrayList<MoveEntry> moves = new ArrayList<>();
		if (tappedCell.getValue() != 0) {
			checkMergeChain(tappedCell);
			if (connectedCells.size() >= 4) {
				DebugLog.log("Group Size  findAllNearestView == >> " + connectedCells.size());
				for (GameCell connectedCell : connectedCells) {
					GameCell liveCell = findCell(connectedCell.getKey());
					GameCell ghostCell = findGhostCell(connectedCell.getKey());
					ghostCell.setValue(liveCell.getValue());
					ghostCell.b(true);
					if (liveCell != tappedCell) {
						liveCell.setValue(0);
					}
					moves.add(new MoveEntry(ghostCell, 1080.0f, tappedCell.y(), tappedCell.z()));
				}
				userTurn = false;
				touchOverlay.b(false);
				arrowImage.b(false);
				hand.b(false);
				hintsEnabled = false;
				playMoveAnimations(new UserMergeListener(this, moves), moves);
			} else {
				if (PreferenceManager.isTutorialMode()) {
					touchOverlay.D();
					findCell("1_4").setValue(2);
					findCell("11_2").setValue(8);
					findCell("7_2").setValue(4);
					findCell("15_0").setValue(8);
					findCell("15_2").setValue(2);
					findCell("15_2").D();
					findCell("3_4").D();
					hand.b(false);
					hintsEnabled = false;
					arrowImage.b(false);
					stage.a(findCell("15_2"));
					stage.a(findCell("3_4"));
					stage.a(touchOverlay);
				} else {
					refillEmptyCells();
				}
				undoAvailableValue = true;
				DebugLog.log("==========================>> Called Form else in findnearest View ");
				if (!checkUserMerges()) {
					DebugLog.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ==========take a robotturn");
					moveGlowToComputer();
					startHint();
				}
				DebugLog.log("==================");
			}
		}
	}

	private void animateHint()
	{
		GameCell cell1 = findCell("11_2");
		cell1.D();
		GameCell cell2 = findCell("9_4");
		cell2.D();
		touchOverlay.D();

		stage.a(touchOverlay);
		stage.a(cell1);
		stage.a(cell2);

		// Center the travelling cell on the first cell
		float x = cell1.y() + cell1.x() / 2 - dragCell.x() / 2;
		float y = cell1.z() + cell1.o() / 2 - dragCell.o() / 2;

		dragHighlight.b(x, y);

		dragX = dragHighlight.y() + dragHighlight.x() / 2;
		float startY = dragHighlight.z() + dragHighlight.o() / 2;
		dragY = startY;

		new Timer().schedule(new ClearFlagTimerTask(this), 2000L);
	}

	private void fillBoard() {
		ArrayList<Integer> positions = pickRandomPositions();
		int position = 1;
		for (int row = 0; row < gridRows; row++) {
			for (int column = 0; column < gridColumns && positions.size() >= 0; column++) {
				Collections.shuffle(shuffledValues);
				Collections.shuffle(shuffledValues);
				int value = shuffledValues.get(0);
				if (positions.contains(position)) {
					cells[row][column].setValue(value);
					positions.remove(Integer.valueOf(value));
				}
				position++;
			}
		}
		checkUserMerges();
		positions.clear();
	}

	/**
	 * Deals values onto four random empty cells, or onto all of them when five or fewer are left.
	 */
	private void refillEmptyCells() {
		ArrayList<GameCell> emptyCells = new ArrayList<>();
		emptyCells.clear();
		placedCells.clear();
		int i = 0;
		for (int row = 0; row < gridRows; row++) {
			for (int column = 0; column < gridColumns; column++) {
				if (cells[row][column].getValue() == 0) {
					emptyCells.add(cells[row][column]);
				}
			}
		}
		if (emptyCells.size() > 5) {
			Collections.shuffle(emptyCells);
			for (; i < 4; i++) {
				emptyCells.get(i).setValue(shuffledValues.get(i));
				placedCells.add(emptyCells.get(i));
			}
		} else {
			hintShown = true;
			for (; i < emptyCells.size(); i++) {
				emptyCells.get(i).setValue(shuffledValues.get(i));
				placedCells.add(emptyCells.get(i));
			}
		}
		Collections.shuffle(shuffledValues);
	}

	private ArrayList<Integer> pickRandomPositions() {
		ArrayList<Integer> positions = new ArrayList<>();
		while (positions.size() < randomPickCount) {
			int position = randomBetween(1, 40);
			if (!positions.contains(position)) {
				positions.add(position);
			}
		}
		return positions;
	}

	final void layoutGhostCells() {
		layoutY = scaleDesign(100);
		int cellWidth = scaleDesign(125);
		int cellHeight = scaleDesign(108);
		int gap = scaleDesign(8);
		for (int row = 0; row < gridRows; row++) {
			int step = cellWidth - gap * 3;
			layoutX = screenWidth / 2 - gridColumns * step / 2 - gap * 2;
			for (int column = 0; column < gridColumns; column++) {
				int y = layoutY;
				if (column % 2 != 0) {
					y -= cellHeight / 2;
				}
				ghostCells[row][column].d(cellWidth, cellHeight);
				ghostCells[row][column].b(layoutX, y);
				layoutX += step;
			}
			DebugLog.log(" ");
			layoutY += cellHeight + gap;
		}
	}

	final void pulseActiveCell() {
		if (pulseActive) {
			activeCell.a(c.c.a.f.a.a.a_2.a(c.c.a.f.a.a.a_2.a(1.1f, 1.1f, 0.5f), c.c.a.f.a.a.a_2.a(0.95f, 0.95f, 0.5f),
					c.c.a.f.a.a.a_2.a(glowPulseAction)));
		} else {
			activeCell.a(c.c.a.f.a.a.a_2.a(c.c.a.f.a.a.a_2.a(1.1f, 1.1f, 0.5f), c.c.a.f.a.a.a_2.a(0.95f, 0.95f, 0.5f)));
		}
	}

	/**
	 * Pulses the glow target, repeating while pulseEnabled is set.
	 */
	final void pulseGlowTarget()
	{
		if (pulseEnabled) {
			pulseTarget.a(c.c.a.f.a.a.a_2.a(c.c.a.f.a.a.a_2.a(1.2f, 1.2f, 0.5f), c.c.a.f.a.a.a_2.a(0.95f, 0.95f, 0.5f),
					c.c.a.f.a.a.a_2.a(skipPulseAction)));
		} else {
			pulseTarget.a(c.c.a.f.a.a.a_2.a(c.c.a.f.a.a.a_2.a(1.2f, 1.2f, 0.5f), c.c.a.f.a.a.a_2.a(0.95f, 0.95f, 0.5f)));
		}
	}

	final void startHint() {
		animateHint();
	}

	private void updatePowerState()
	{
		filledCells.clear();

		for (int row = 0; row < gridRows; row++) {
			for (int col = 0; col < gridColumns; col++) {
				if (cells[row][col].getValue() != 0) {
					filledCells.add(cells[row][col]);
				}
			}
		}
		if (filledCells.size() > 10) {
			powerEnabled = true;
			powerButton.m().M = 1.0f;
		} else {
			powerEnabled = false;
			powerButton.m().M = 0.5f;
		}
	}

	private void setupTutorial()
	{
		findCell("5_0").D();
		findCell("9_4").D();
		dragCell.D();
		stage.a(touchOverlay);
		findCell("3_0").setValue(2);
		stage.a(findCell("5_0"));
		findCell("5_0").setValue(0);

		findCell("5_4").setValue(2);

		findCell("7_4").setValue(2);

		findCell("11_0").setValue(8);

		stage.a(dragCell);

		stage.a(findCell("9_4"));
		findCell("9_4").setValue(4);

		stage.a(arrowImage);
		stage.a(hand);
		stage.a(skipButton);

		// Position hand pointer for user action
		hand.b(findCell("9_4").y() + findCell("9_4").x() / 2 - hand.x(), findCell("9_4").z() - hand.x() / 2 - hand.x() / 3);
		hand.c(1);

		hintFromCell = findCell("9_4");
		hintToCell = findCell("5_0");
		placeArrow(hintFromCell, hintToCell);

		stage.a(nextLabel);
		nextLabel.a("Swipe to Add Cell");
		nextLabel.b(true);
		playHandHint(findCell("9_4"), findCell("5_0"));
		findCell("9_4").a(new CellTouchDragListener(this, "9_4"));
		findCell("5_0").a(new CellTouchPressListener(this, "5_0"));

		findCell("15_2").a(new CellDragListener2(this, "15_2"));

		findCell("3_4").a(new CellPressListener(this, "3_4"));

		skipButton.a(new HowToPlayListener(this));
	}

	public void initScreen()
	{
		int i, j, k, l;
		DebugLog.log("_FONT_LOAD init started");
		
		// Load line and block sprites
		lineSprite = new com.badlogic.gdx.graphics.g2d.m(assets.a("line.png", c.c.a.d.p.class));
		blockSprite = new com.badlogic.gdx.graphics.g2d.m(assets.a("block.png", c.c.a.d.p.class));
		
		atlas = assets.a("playingaset.atlas", com.badlogic.gdx.graphics.g2d.p.class);
		for (i = 0; i < cellSprites.length; i++) {
			cellSprites[i] = new c.c.a.f.a.c.i(atlas.b(tileValues.get(i) + "")); // Get sprite from atlas by name
		}
		
		DebugLog.log("_FONT_LOAD : font started");

		smallFont = assets.a("poetsenone_regular.ttf", com.badlogic.gdx.graphics.g2d.b_2.class);
		largeFont = smallFont;
		
		DebugLog.log("_FONT_LOAD : font ended");
		
		// Initialize game cells and ghost cells for animations
		
		cells = new GameCell[gridRows][gridColumns];
		ghostCells = new GameCell[gridRows][gridColumns];
		new Random();
		background = new c.c.a.f.a.b.d(atlas.b("bg"));
		background.d(screenWidth, screenHeight);
		stage.a(background);

		backButton = new c.c.a.f.a.b.d(atlas.b("back_btn"));
		backButton.d(scaleDesign(90), scaleDesign(90));

		backButton.b(scaleDesign(10), screenHeight - scaleDesign(100));
		stage.a(backButton);

		undoButton = new c.c.a.f.a.b.d(atlas.b("undo_btn1"));
		undoButton.d(scaleDesign(90), scaleDesign(90));
		undoButton.b(screenWidth - scaleDesign(100), screenHeight - scaleDesign(100));

		stage.a(undoButton);
		undoButton.b(false);
		userTab = new c.c.a.f.a.b.d(new c.c.a.d.p(c.c.a.g.e.a("user_tab.png")));
		userTab.d(scaleDesign(200), scaleDesign(105));
		userTab.b(screenWidth / 2 - scaleDesign(200), screenHeight - scaleDesign(220));
		stage.a(userTab);

		computerTab = new c.c.a.f.a.b.d(new c.c.a.d.p(c.c.a.g.e.a("computer_score.png")));
		computerTab.d(scaleDesign(199), scaleDesign(105));
		computerTab.b(screenWidth / 2, screenHeight - scaleDesign(220));
		stage.a(computerTab);

		userGlow = new c.c.a.f.a.b.d(new c.c.a.d.p(c.c.a.g.e.a("user_glow.png")));
		userGlow.d(scaleDesign(105), scaleDesign(105));
		userGlow.b(userTab.y() - scaleDesign(105) , screenHeight - scaleDesign(220));
		userGlow.c(1);
		stage.a(userGlow);

		userTabActive = new c.c.a.f.a.b.d(new c.c.a.d.p(c.c.a.g.e.a("user_tab1.png")));
		userTabActive.d(scaleDesign(105), scaleDesign(105));

		userTabActive.b(userTab.y() - scaleDesign(105), screenHeight - scaleDesign(220));
		stage.a(userTabActive);

		computerTabActive = new c.c.a.f.a.b.d(new c.c.a.d.p(c.c.a.g.e.a("computer_tab1.png")));
		computerTabActive.d(scaleDesign(105), scaleDesign(105));
		computerTabActive.b(computerTab.y() + computerTab.x(), screenHeight - scaleDesign(220));
		stage.a(computerTabActive);


		powerButton = new c.c.a.f.a.b.d(atlas.b("power_btn"));
		powerButton.d(scaleDesign(90), scaleDesign(90));
		powerButton.b(screenWidth - scaleDesign(200), screenHeight - scaleDesign(100));
		powerButton.m().M = 0.5f;
		powerButton.b(false);

	
		skipButton = new c.c.a.f.a.b.d(new c.c.a.d.p(c.c.a.g.e.a("skip_button.png")));
		skipButton.d(scaleDesign(150), scaleDesign(61));
		skipButton.b(screenWidth - scaleDesign(160), screenHeight - scaleDesign(71));
		stage.a(powerButton);
		
		defaultLabelStyle = new c.c.a.f.a.b.g.a_2();
		defaultLabelStyle.a = smallFont;
		defaultLabelStyle.b = c.c.a.d.b_2.a;
			
		scoreLabelStyle = new c.c.a.f.a.b.g.a_2();
		scoreLabelStyle.a = largeFont;
		scoreLabelStyle.b = c.c.a.d.b_2.e;
		
		com.badlogic.gdx.graphics.g2d.m nexlblbg = new com.badlogic.gdx.graphics.g2d.m(new c.c.a.d.p(c.c.a.g.e.a("lblmsgbg.png")));
		
		nextLabelStyle = new c.c.a.f.a.b.g.a_2();
		nextLabelStyle.a = smallFont;
		nextLabelStyle.b = c.c.a.d.b_2.a;
		nextLabelStyle.c = new c.c.a.f.a.c.h(nexlblbg);
		
		
		scoreLabel = new com.badlogic.gdx.graphics.g2d.d();
		scoreLabel.a(largeFont, "SCORE : ");
		float scoreLabelWidth = scoreLabel.b;
		float scoreLabelHeight = scoreLabel.c_4;
		
		scoreValueLabel = new com.badlogic.gdx.graphics.g2d.d();
		scoreValueLabel.a(smallFont, "0");
		float scoreValueLabelWidth = scoreValueLabel.b;
		float scoreValueLabelHeight = scoreValueLabel.c_4;
		
		powerButton.y();
		backButton.x();
		backButton.y();
		backButton.x();
		backButton.y();
		scaleDesign(10);
		computerScoreLabel = new c.c.a.f.a.b.g("0", defaultLabelStyle);
		computerScoreLabel.d(scaleDesign(205), computerTab.o());
		computerScoreLabel.b(screenWidth / 2, computerTab.z());
		computerScoreLabel.d(1);
		stage.a(computerScoreLabel);

		userScoreLabel = new c.c.a.f.a.b.g("0", defaultLabelStyle);
		userScoreLabel.d(scaleDesign(205), userTab.o());
		userScoreLabel.b(screenWidth / 2 - scaleDesign(205), userTab.z());
		userScoreLabel.d(1);
		stage.a(userScoreLabel);

		layoutY = scaleDesign(100);
		int cellWidth = scaleDesign(125);
		int cellHeight = scaleDesign(108);
		int gap = scaleDesign(8);
		int row = 0, column = 0;
		for (i = 0; i < 16; i++) {
			for (j = 0; j < 5; j++) {
				if (cellLayout[i][j] == -1) {
				} else {
					cells[row][column] = new GameCell(atlas.b(0 + ""), cellTypeB[i][j], cellTypeA[i][j], row, column);
					allCells.add(cells[row][column]);
					ghostCells[row][column] = new GameCell(atlas.b(0 + ""), cellTypeB[i][j], cellTypeA[i][j], row, column);
					allGhostCells.add(ghostCells[row][column]);
					column++;
					if (column >= gridColumns) {
						row++;
						column = 0;
					}
				}
			}
			DebugLog.log(" ");
		}
		for (k = 0; k < gridRows; k++) {
			layoutX = screenWidth / 2 - (cellWidth - gap * 3) * gridColumns / 2;
			layoutX -= gap * 2;
			for (l = 0; l < gridColumns; l++) {
				int x = layoutX;
				int y = layoutY;
				if (l % 2 != 0) {
					y -= cellHeight / 2;
				}
				cells[k][l].d(cellWidth, cellHeight);
				cells[k][l].b(x, y);
				ghostCells[k][l].d(cellWidth, cellHeight);
				ghostCells[k][l].b(x, y);
				linkNeighbours(cells[k][l]);
				stage.a(cells[k][l]);
				stage.a(ghostCells[k][l]);
				ghostCells[k][l].b(false);
				layoutX += cellWidth - gap * 3;
			}
			DebugLog.log(" ");
			layoutY += cellHeight + gap;
		}
		// Initialize tail effect
		tailEffect = new com.badlogic.gdx.graphics.g2d.f();
		tailEffect.a(c.c.a.g.e.a("tail.part"), c.c.a.g.e.a(""));
		tailEffect.a(0.0f, 0.0f);

		float x = scaleDesign(55);
		((com.badlogic.gdx.graphics.g2d.h) tailEffect.j().get(0)).e().c(x);
		float y = scaleDesign(22);
		((com.badlogic.gdx.graphics.g2d.h) tailEffect.j().get(1)).e().c(y);
		tailEffect.m();
		
		userStarEffect = new com.badlogic.gdx.graphics.g2d.f();
		userStarEffect.a(c.c.a.g.e.a("star.part"), c.c.a.g.e.a(""));
		userStarEffect.a(userTab.y() + userTab.x() / 2, userTab.z() + userTab.o() / 2);
		userStarEffect.m();
		
		computerStarEffect = new com.badlogic.gdx.graphics.g2d.f();
		computerStarEffect.a(c.c.a.g.e.a("star.part"), c.c.a.g.e.a(""));
		computerStarEffect.a(computerTab.y() + computerTab.x() / 2, computerTab.z() + computerTab.o() / 2);
		computerStarEffect.m();
		
		// Cell that travels along the path
		dragHighlight = new c.c.a.f.a.b.d(atlas.b(0 + ""));
		dragHighlight.d(scaleDesign(138) / 2, scaleDesign(119) / 2);
		dragHighlight.b(0.0f, 0.0f);
		stage.a(dragHighlight);
		showTailEffect = false;
		dragHighlight.b(false);
		
		dragCell = new c.c.a.f.a.b.d(atlas.b(0 + ""));
		dragCell.d(scaleDesign(138) / 2, scaleDesign(119) / 2);
		dragCell.b(0.0f, 0.0f);
		stage.a(dragCell);
		dragCell.b(false);
		spareLabelTwo = new c.c.a.f.a.b.g("0", defaultLabelStyle);
		spareLabelTwo.d(scoreValueLabelWidth, scoreValueLabelHeight);
		spareLabelTwo.b(0.0f, 0.0f);
		spareLabelTwo.c(1);
		stage.a(spareLabelTwo);
		spareLabelTwo.b(false);

		spareLabelOne = new c.c.a.f.a.b.g("0", defaultLabelStyle);
		spareLabelOne.d(scoreValueLabelWidth, scoreValueLabelHeight);
		spareLabelOne.b(0.0f, 0.0f);
		spareLabelOne.c(1);
		stage.a(spareLabelOne);
		spareLabelOne.b(false);
		
		touchOverlay = new c.c.a.f.a.b.d(new c.c.a.d.p(c.c.a.g.e.a("transparent.png")));
		touchOverlay.d(screenWidth, scaleDesign(1050));
		touchOverlay.b(0.0f, 0.0f);
		stage.a(touchOverlay);
		touchOverlay.b(true);
		
		hand = new c.c.a.f.a.b.d(new c.c.a.d.p(c.c.a.g.e.a("hand1.png")));
		hand.d(scaleDesign(138), scaleDesign(132));
		hand.b(0.0f, 0.0f);
		hand.c(260.0f);
		
		arrowImage = new c.c.a.f.a.b.d(new c.c.a.d.p(c.c.a.g.e.a("linewhite.png")));
		
		nextLabel = new c.c.a.f.a.b.g("Next :-", nextLabelStyle);
		nextLabel.d(screenWidth, scaleDesign(100));
		nextLabel.b(0.0f, 0.0f);
		nextLabel.d(1);
		nextLabel.b(false);
				
		try {
			PathFinder.prepare();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		pulseTarget = userGlow;
		
		pulseEnabled = true; // Enable pulse for target highlighting
		pulseGlowTarget(); // Call the method to pulse the target area

		setupTutorial();
		initDone = true;
		if (How_to_Play.uiHandler != null) {
			Message msgObj = new Message();
			msgObj.what = 123;
			How_to_Play.uiHandler.sendMessage(msgObj);
		} else {
			DebugLog.log("_FONT_LOAD init ended");
		}		
	}

	public void resetGame()
	{
		DebugLog.log(" ====================== reset all the data ====================== ");

		// Reset game state variables
		hoveringEmptyCell = false;
		awaitingSelection = true;
		dragging = false;
		anyGroupFound = false;
		hintShown = false;
		powerEnabled = false;
		showRobotPath = false;
		userTurn = true;
		undoAvailableValue = false;
		showTailEffect = false;
		pulseActive = false;
		pathRowValue = -1;
		pathColumnValue = -1;
		startRow = 0;
		startColumn = 0;
		endRow = 0;
		endColumn = 0;
		resetCounterAValue = 0;
		resetCounterBValue = 0;
		idleTimer = 0;
		undoAvailable = false;
		pulseTarget = userGlow;
		pulseEnabled = true; // Enable pulse for target highlighting
		pulseGlowTarget(); // Call the method to pulse the target area

		showUserStar = false;
		showComputerStar = false;

		for (int i = 0; i < gridRows; i++) {
			for (int j = 0; j < gridColumns; j++) {
				cells[i][j].setValue(0);
				ghostCells[i][j].b(false);
			}
		}
		fillBoard();
		showTailEffect = false;
		dragHighlight.b(false);
		dragCell.b(false);
		userScoreLabel.a("0");
		computerScoreLabel.a("0");
		PreferenceManager.setUserScore(0);
		PreferenceManager.setComputerScore(0);
	}

	public void moveGlowToComputer()
	{
		userGlow.c(180.0f);
		userGlow.b(computerTabActive.y(), screenHeight - scaleDesign(220));
	}

	public void moveGlowToUser()
	{
		userGlow.c(0.0f);
		userGlow.b(userTab.y() - scaleDesign(105), screenHeight - scaleDesign(220));
	}

	/**
	 * Returns the longer side of the screen.
	 *
	 * @return int
	 */
	public static int computeMaxSide()
	{
		int width = screenWidth;
		int height = screenHeight;

		return width > height ? width : height;
	}

	/**
	 * Scale a design-time dimension `val` (based on a 1280px long side) to the actual screen scale.
	 * @param val Design value relative to 1280px
	 * @return Scaled value in actual screen units
	 */
	public static int scaleDesign(int val)
	{
		return (maxScreenSide * val) / 1280;
	}

	@Override
	public void e()
	{
		DebugLog.log("_FONT_LOAD onCreate() start");

		assets = new c.c.a.a.e();
		soundManager = SoundManager.getInstance(Multiplayer_Playing.context);
		actionManager = new b.a.m();
		b.a.i.a(c.c.a.f.a.b.g.class, new LabelAccessor());
		b.a.i.a(c.c.a.f.a.b.d.class, new ImageAccessor());
		
		screenWidth = c.c.a.g.b.getWidth();
		screenHeight = c.c.a.g.b.getHeight();
		maxScreenSide = computeMaxSide();
		
		cellSprites = new c.c.a.f.a.c.i[14];

		batch = new com.badlogic.gdx.graphics.g2d.n();
		
		assets.b("line.png", c.c.a.d.p.class);
		assets.b("block.png", c.c.a.d.p.class);

		stage = new c.c.a.f.a.i();

		assets.b("playingaset.atlas", com.badlogic.gdx.graphics.g2d.p.class);
		c.c.a.g.d.a(stage);
		
		smallFont = new com.badlogic.gdx.graphics.g2d.b_2();
		largeFont = new com.badlogic.gdx.graphics.g2d.b_2();
		
		DebugLog.log("SW ==>> "+screenWidth);
		DebugLog.log("SH ==>> "+screenHeight);
		
		c.c.a.a.a.a.a_2 resolver = new c.c.a.a.a.a.a_2();
	    assets.a(com.badlogic.gdx.graphics.g2d.freetype.b_2.class, new com.badlogic.gdx.graphics.g2d.freetype.c_2(resolver));
	    assets.a(com.badlogic.gdx.graphics.g2d.b_2.class, ".ttf", new com.badlogic.gdx.graphics.g2d.freetype.d(resolver));
		
	    com.badlogic.gdx.graphics.g2d.freetype.d.a_2 param = new com.badlogic.gdx.graphics.g2d.freetype.d.a_2();
	    param.b = "poetsenone_regular.ttf";
	    int fontSize = scaleDesign(50);
	    param.c.a = fontSize;
	    param.c.g = 1f;
	    param.c.h = c.c.a.d.b_2.c;
	    param.c.m = c.c.a.d.b_2.c;
	    param.c.k = 1;
	    param.c.l = 1;
	    assets.a("poetsenone_regular.ttf", com.badlogic.gdx.graphics.g2d.b_2.class, param);
	    
	    lineSprite = new com.badlogic.gdx.graphics.g2d.m();
		
		DebugLog.log("_FONT_LOAD onCreate() finished");
	}

	@Override
	public void f()
	{
		Random rnd;

		// Check if all assets are loaded via AssetManager
		if (!assets.m()) {
			// Generate random background color while loading
			rnd = new Random();
			c.c.a.g.g.glClearColor(rnd.nextInt(100) / 100f, rnd.nextInt(100) / 100f, rnd.nextInt(100) / 100f, 1.0f);
			c.c.a.g.g.glClear(16384);
			return;
		}

		// Initialize game screen if not done yet
		if (!initDone) {
			initScreen();
			return;
		}

		// Update animation tweens
		actionManager.a(c.c.a.g.b.c());

		// Clear screen to black
		c.c.a.g.g.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		c.c.a.g.g.glClear(16384);

		// Render stage actors (buttons, background, etc.)
		stage.j();
		stage.m();

		batch.h();

		// Draw the tail behind the travelling cell
		if (showTailEffect) {
			dragX = dragHighlight.y() + dragHighlight.x() / 2;
			dragY = dragHighlight.z() + dragHighlight.o() / 2;
			tailEffect.a(dragX, dragY);
			tailEffect.a(c.c.a.g.b.c());
			tailEffect.a(batch);
			if (tailEffect.k()) {
				tailEffect.l();
			}
		}

		// Draw user star effect if active
		if (showUserStar) {
			userStarEffect.a(c.c.a.g.b.c());
			userStarEffect.a(batch);
			if (userStarEffect.k()) {
				userStarEffect.l();
			}
		}

		// Draw computer star effect if active
		if (showComputerStar) {
			computerStarEffect.a(c.c.a.g.b.c());
			computerStarEffect.a(batch);
			if (computerStarEffect.k()) {
				computerStarEffect.l();
			}
		}

		// Draw the line between the cells when no path was found
		if (showRobotPath) {
			lineSprite.a(batch);
			blockSprite.a(batch);
		}

		// Finish batch rendering
		batch.end();

		// On first frame, enable user turn
		if (!firstFrameDone) {
			firstFrameDone = true;
			userTurn = true;
		}
		
		// Keep the hint arrow between the tutorial cells
		if (hintsEnabled) {
			placeArrow(hintFromCell, hintToCell);
		}

		// Update power button state based on filled cells
		updatePowerState();
	}

	private void playHandHint(GameCell fromCell, GameCell toCell) {
		if (directionCode[0] == 3) {
			if (hintsEnabled) {
				arrowImage.b(true);

				b.a.i tween = b.a.i.b(hand, 200, 3.0f);
				tween.a(toCell.y() + toCell.x() / 2 - hand.x(),
						toCell.z() + toCell.o() - hand.x() / 2 - hand.x() / 3);
				tween.a(new ScaleInListener(this, fromCell, toCell));
				((b.a.a_2) tween).d(8);
				((b.a.i) tween).a(actionManager);
			}
		} else if (hintsEnabled) {
			arrowImage.b(true);

			b.a.i tween = b.a.i.b(hand, 200, 3.0f);
			tween.a(toCell.y() + toCell.x() - hand.x(),
					toCell.z() + toCell.o() / 2 - hand.x() / 2 - hand.x() / 3);
			tween.a(new ScaleOutListener(this, fromCell, toCell));
			((b.a.a_2) tween).d(8);
			((b.a.i) tween).a(actionManager);
		}
	}

	/**
	 * Merges the cell the computer just moved, or deals new cells and hands the turn back to the user.
	 */
	private void resolveRobotMove(GameCell cell) {
		connectedCells.clear();
		ArrayList<MoveEntry> robotMoves = new ArrayList<>();
		if (cell.getValue() != 0) {
			collectGroup(cell);
			if (connectedCells.size() >= 4) {
				DebugLog.log("Group Size  findAllNearestView robot== >> " + connectedCells.size());
				for (GameCell connectedCell : connectedCells) {
					GameCell liveCell = findCell(connectedCell.getKey());
					GameCell ghostCell = findGhostCell(connectedCell.getKey());
					ghostCell.setValue(liveCell.getValue());
					ghostCell.b(true);
					if (liveCell != cell) {
						liveCell.setValue(0);
					}
					robotMoves.add(new MoveEntry(ghostCell, 1080.0f, cell.y(), cell.z()));
				}
				userTurn = false;
				CellMergeListener mergeHandler = new CellMergeListener(this, robotMoves, cell);

				playMoveAnimations(mergeHandler, robotMoves);

			} else {

				if (PreferenceManager.isTutorialMode()) {
					touchOverlay.D();
					GameCell back_1 = findCell("15_4");
					back_1.setValue(4);
					back_1 = findCell("14_3");
					back_1.setValue(4);

					back_1 = findCell("0_3");
					back_1.setValue(8);
					back_1 = findCell("0_1");
					back_1.setValue(8);

					back_1 = findCell("1_0");
					back_1.setValue(4);
					GameCell top_1 = findCell("15_2");
					top_1.D();
					top_1 = findCell("3_4");
					top_1.D();
					stage.a(touchOverlay);
					stage.a(findCell("15_2"));
					stage.a(findCell("3_4"));
					hand.D();
					arrowImage.D();
					stage.a(arrowImage);

					stage.a(hand);

					dragCell.D();
					stage.a(dragCell);

					arrowImage.b(false);
					new Timer().schedule(new LevelSetupTask(this), 3000L);
				} else {
					refillEmptyCells();
				}
				if (!checkComputerMerges()) {
					userTurn = true;
					moveGlowToUser();
					DebugLog.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ==========take a Userturn");
				}
			}
		}
	}

	private GameCell findGhostCell(String position) {
		for (GameCell cell : allGhostCells) {
			if (cell.getKey().equalsIgnoreCase(position)) {
				return cell;
			}
		}
		return null;
	}

	@Override
	public boolean b(int cursorX, int cursorY, int pointerNumber, int button)
	{
		if (userTurn) {
			if (undoButton.y() <= cursorX && undoButton.z() <= screenHeight - cursorY && undoButton.x() + undoButton.y() >= cursorX && undoButton.o() + undoButton.z() >= screenHeight - cursorY) {
				DebugLog.log(">>>>>>>>>>>>>>    clik at ==> undo_btn1");

				if (undoAvailable) {
					if (PreferenceManager.isSoundEnabled()) {
						soundManager.playClick();
					}
					DebugLog.log("Called in if ===================== 33333");
					for (int i = 0; i < placedCells.size(); i++) {
						placedCells.get(i).setValue(0);
					}
					selectedCell.setValue(tappedCell.getValue());
					tappedCell.setValue(0);
					undoAvailable = false;
					undoAvailableValue = false;
					undoButton.m().M = 0.5f;
				}
			} else if (backButton.y() <= cursorX && backButton.z() <= screenHeight - cursorY && backButton.x() + backButton.y() >= cursorX && backButton.o() + backButton.z() >= screenHeight - cursorY) {
				DebugLog.log(">>>>>>>>>>>>>>    clik at ==> back_btn");

				if (PreferenceManager.isSoundEnabled()) {
					soundManager.playClick();
				}
				if (Dashboard.handler != null) {
					Message msgObj = new Message();
					msgObj.what = 101;
					Dashboard.handler.sendMessage(msgObj);
				} else {
					DebugLog.log("dashbord handler issue...");
				}
			} else if (powerButton.y() <= cursorX && powerButton.z() <= screenHeight - cursorY && powerButton.x() + powerButton.y() >= cursorX && powerButton.o() + powerButton.z() >= screenHeight - cursorY) {
				if (powerEnabled) {
					if (PreferenceManager.isSoundEnabled()) {
						soundManager.playClick();
					}
					DebugLog.log(">>>>>>>>>>>>>>    clik at ==> power_btn");

					if (Dashboard.handler != null) {
						Message msgObj = new Message();
						msgObj.what = 104;
						Dashboard.handler.sendMessage(msgObj);
					} else {
						DebugLog.log("dashbord handler issue...");
					}
				}
			}
			if (!dragging && hoveringEmptyCell) {
				for (int k = 0; k < gridRows; k++) {
					for (int l = 0; l < gridColumns; l++) {
						if (cells[k][l].y() <= cursorX && cells[k][l].z() <= screenHeight
										- cursorY
										&& cells[k][l].x()
														+ cells[k][l].y() >= cursorX && cells[k][l].o()
										+ cells[k][l].z() >= (screenHeight - cursorY)) {
							awaitingSelection = true;
							dragging = false;
							if (cells[k][l].getValue() == 0) {
								endRow = cells[k][l].getRow();
								endColumn = cells[k][l].getColumn();
								tappedCell = cells[k][l];
								hoveringEmptyCell = false;
								showTailEffect = false;
								dragCell.b(false);
								moveAlongPath();
							}
							clearActiveHighlight();
						} else {
							awaitingSelection = true;
							dragging = false;
							hoveringEmptyCell = false;
							dragCell.b(false);
						}
					}
				}
			}
		}
		return true;
	}

	void placeArrow(GameCell fromCell, GameCell toCell) {
		float arrowWidth = scaleDesign(20);

		fromCell.y();
		fromCell.x();
		fromCell.z();

		int topXPosition;
		int topYPosition;

		if (directionCode[0] == 3) {
			topXPosition = (int) (fromCell.y() + fromCell.x() / 2);
			topYPosition = (int) (fromCell.z());
		} else {
			topXPosition = (int) (fromCell.y());
			topYPosition = (int) (fromCell.z() + fromCell.o() / 2);
		}

		int bottomXPosition = (int) (hand.y() + hand.x());
		int bottomYPosition = (int) (hand.z() + hand.o() / 2 + hand.o() / 3);

		Math.abs(topYPosition - bottomYPosition);

		float hypotenuse = (float) Math.sqrt(Math.pow(bottomXPosition - topXPosition, 2) + Math.pow(bottomYPosition - topYPosition, 2));

		arrowImage.d(arrowWidth, hypotenuse);
		arrowImage.b(topXPosition - arrowWidth / 2, topYPosition);

		double angle = Math.toDegrees(Math.atan((float) (bottomYPosition - topYPosition) / (topXPosition - bottomXPosition)));
		angle = 90 - angle;

		if (topXPosition - bottomXPosition < 0) {
			angle = angle - 180;
		}
		arrowImage.c((float) angle);
		arrowImage.a(arrowImage.x() / 2, 0.0f);
	}

	/**
	 * Stores the neighbouring cells of the given cell.
	 */
	private void linkNeighbours(GameCell cell) {
		if (cell.getRow() + 1 < 16) {
			if (cell.getColumn() - 1 >= 0) {
				cell.setUpperLeft(findCell(cell.getRow() + 1 + "_" + (cell.getColumn() - 1)));
			}
			if (cell.getColumn() + 1 < 16) {
				cell.setUpperRight(findCell(cell.getRow() + 1 + "_" + (cell.getColumn() + 1)));
			}
		}
		if (cell.getRow() + 2 < 16) {
			cell.setAbove(findCell(cell.getRow() + 2 + "_" + cell.getColumn()));
		}
		if (cell.getRow() - 2 >= 0) {
			cell.setBelow(findCell(cell.getRow() - 2 + "_" + cell.getColumn()));
		}
		if (cell.getRow() - 1 >= 0) {
			if (cell.getColumn() - 1 >= 0) {
				cell.setLowerLeft(findCell(cell.getRow() - 1 + "_" + (cell.getColumn() - 1)));
			}
			if (cell.getColumn() + 1 < 16) {
				cell.setLowerRight(findCell(cell.getRow() - 1 + "_" + (cell.getColumn() + 1)));
			}
		}
	}

	@Override
	public void a() {
		batch.a();
	}

	@Override
	public boolean a(int cursorX, int cursorY, int pointerNumber, int button)
	{
		int row = 0, column = 0;
		if (userTurn) {
			if (awaitingSelection) {
				for (row = 0; row < gridRows; row++) {
					for (column = 0; column < gridColumns; column++) {
						if (cells[row][column].y() <= cursorX && cells[row][column].z() <= screenHeight
										- cursorY
										&& cells[row][column].x()
														+ cells[row][column].y() >= cursorX && cells[row][column].o()
										+ cells[row][column].z() >= screenHeight
										- cursorY
										&& cells[row][column].getValue() != 0
										&& cells[row][column].getValue() != -1) {
							awaitingSelection = false;
							dragging = true;
							selectedRow = startRow = cells[row][column].getRow();
							selectedColumn = startColumn = cells[row][column].getColumn();
							selectedCell = cells[row][column];
							float ylblX = selectedCell.y() + selectedCell.x()
											/ 2 - dragCell.x() / 2;
							float ylblY = selectedCell.z() + selectedCell.o()
											/ 2 - dragCell.o() / 2;
							dragCell.a(cellSprites[tileValues.indexOf(selectedCell.getValue())]);
							dragCell.b(ylblX, ylblY);
							dragHighlight.b(ylblX, ylblY);
							dragX = dragHighlight.y() + dragHighlight.x() / 2;
							dragY = dragHighlight.z() + dragHighlight.o() / 2;
							activeCell = cells[row][column];
							pulseActive = true;
							pulseActiveCell();
						}
					}
				}
				// Every occupied or missing slot blocks the path search
				blockedPositions = new ArrayList<int[]>();
				for (int layoutRow = 0; layoutRow < 16; layoutRow++) {
					for (int j = 0; j < gridColumns; j++) {
						GameCell cell = findCell(layoutRow + "_" + j);
						if (cell != null) {
							if (cell.getValue() != 0 && cell != selectedCell) {
								int[] position = { cell.getRow(), cell.getColumn() };
								blockedPositions.add(position);
							}
						} else {
							int[] position = { layoutRow, j };
							blockedPositions.add(position);
						}
					}
				}
			} else if (dragging) {
				for (row = 0; row < gridRows; row++) {
					for (column = 0; column < gridColumns; column++) {
						if (cells[row][column].y() <= cursorX && cells[row][column].z() <= screenHeight
										- cursorY
										&& cells[row][column].x()
														+ cells[row][column].y() >= cursorX && cells[row][column].o()
										+ cells[row][column].z() >= screenHeight
										- cursorY) {
							if (cells[row][column].getValue() == 0) {
								awaitingSelection = true;
								dragging = false;
								endRow = cells[row][column].getRow();
								endColumn = cells[row][column].getColumn();
								tappedCell = cells[row][column];
								moveAlongPath();
								clearActiveHighlight();
							} else {
								if (cells[row][column].getValue() != 0
												&& cells[row][column].getValue() != -1) {
									clearActiveHighlight();
									awaitingSelection = false;
									dragging = true;
									selectedRow = startRow = cells[row][column].getRow();
									selectedColumn = startColumn = cells[row][column].getColumn();
									selectedCell = cells[row][column];
									float ylblX = selectedCell.y()
													+ selectedCell.x() / 2
													- dragCell.x() / 2;
									float ylblY = selectedCell.z()
													+ selectedCell.o() / 2
													- dragCell.o() / 2;
									dragCell.a(cellSprites[tileValues.indexOf(selectedCell.getValue())]);
									dragCell.b(ylblX, ylblY);
									dragHighlight.b(ylblX, ylblY);
									dragX = dragHighlight.y() + dragHighlight.x() / 2;
									dragY = dragHighlight.z() + dragHighlight.o() / 2;
									activeCell = cells[row][column];
									pulseActive = true;
									pulseActiveCell();

									blockedPositions = new ArrayList<int[]>();
									for (int layoutRow = 0; layoutRow < 16; layoutRow++) {
										for (int j = 0; j < gridColumns; j++) {
											GameCell cell = findCell(layoutRow + "_" + j);
											if (cell != null) {
												if (cell.getValue() != 0 && cell != selectedCell) {
													int[] position = { cell.getRow(), cell.getColumn() };
													blockedPositions.add(position);
												}
											} else {
												int[] position = { layoutRow, j };
												blockedPositions.add(position);
											}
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
	 * Generate a random integer between minValue and maxValue (inclusive).
	 * 
	 * @param minValue Minimum integer (inclusive)
	 * @param maxValue Maximum integer (inclusive)
	 * @return Random integer in the range [min, max]
	 */
	private int randomBetween(int minValue, int maxValue)
	{
		return new Random().nextInt(maxValue - minValue + 1) + minValue;
	}

	public void moveAlongPath() {
		ArrayList<int[]> step = PathFinder.findPath(0, 16, 5, startRow, startColumn, endRow, endColumn, blockedPositions);
		Collections.reverse(step);

		if (step.size() > 0) {
			int count = 0;
			for (int[] position : step) {
				int rr = position[0];
				int cc = position[1];
				for (int i = 0; i < 16; i++) {
					for (int j = 0; j < 5; j++) {
						if (rr == i && cc == j) {
							GameCell cell = findCell(rr + "_" + cc);
							if (cell != null) {
								pathRowValue = cell.getPathRow();
								pathColumnValue = cell.getPathColumn();
								if (pathRowValue != -1 && pathColumnValue != -1) {
									dragHighlight.a(cellSprites[tileValues.indexOf(selectedCell.getValue())]);
									dragHighlight.b(true);
									scheduleMove(cell, count, step.size());
									count++;
								}
							}
							break;
						}
					}
					DebugLog.log(" ");
				}
			}
		} else {
			System.out.print("No Possible Path");
			if (Multiplayer_Playing.messageHandler != null) {
				Message msgObj = new Message();
				msgObj.what = 115;
				Multiplayer_Playing.messageHandler.sendMessage(msgObj);
			} else {
				DebugLog.log("  handler failed ==== >>>>>");
			}
			showBlockedPath();
		}
	}

	/**
	 * Briefly draws a line from the selected cell to the tapped cell.
	 */
	void showBlockedPath() {
		float arrowWidth = scaleDesign(20);

		int topXPosition = (int) (selectedCell.y() + selectedCell.x() / 2);
		int topYPosition = (int) (selectedCell.z() + selectedCell.o() / 2);

		int bottomXPosition = (int) (tappedCell.y() + tappedCell.x() / 2);
		int bottomYPosition = (int) (tappedCell.z() + tappedCell.o() / 2);

		Math.abs(topYPosition - bottomYPosition);

		float hypotenuse = (float) Math.sqrt(Math.pow(bottomXPosition - topXPosition, 2) + Math.pow(bottomYPosition - topYPosition, 2));
		lineSprite.d(arrowWidth, hypotenuse);
		lineSprite.b(topXPosition - arrowWidth / 2, topYPosition);

		blockSprite.d(scaleDesign(100), scaleDesign(100));
		blockSprite.b((topXPosition + bottomXPosition) / 2.0f - scaleDesign(50), (topYPosition + bottomYPosition) / 2.0f - scaleDesign(50));
		blockSprite.a(blockSprite.o() / 2, 0.0f);
		
		double angle = Math.toDegrees(Math.atan((float) (bottomYPosition - topYPosition) / (topXPosition - bottomXPosition)));
		angle = 90 - angle;

		if (topXPosition - bottomXPosition < 0) {
			angle = angle - 180;
		}
		lineSprite.a((float) angle);
		lineSprite.a(lineSprite.o() / 2, 0.0f);

		showRobotPath = true;
		new Timer().schedule(new ResetRobotPathTask(this), 500L);
	}

	/**
	 * Adds the cell and every connected cell of the same value to connectedCells.
	 */
	public void collectGroup(GameCell cell) {
		if (!connectedCells.contains(cell)) {
			connectedCells.add(cell);
		}
		if (cell.getUpperLeft() != null && cell.getUpperLeft().getValue() == cell.getValue() && !connectedCells.contains(cell.getUpperLeft())) {
			connectedCells.add(cell.getUpperLeft());
			checkMergeChain(cell.getUpperLeft());
		}
		if (cell.getUpperRight() != null && cell.getUpperRight().getValue() == cell.getValue() && !connectedCells.contains(cell.getUpperRight())) {
			connectedCells.add(cell.getUpperRight());
			checkMergeChain(cell.getUpperRight());
		}
		if (cell.getAbove() != null && cell.getAbove().getValue() == cell.getValue() && !connectedCells.contains(cell.getAbove())) {
			connectedCells.add(cell.getAbove());
			checkMergeChain(cell.getAbove());
		}
		if (cell.getBelow() != null && cell.getBelow().getValue() == cell.getValue() && !connectedCells.contains(cell.getBelow())) {
			connectedCells.add(cell.getBelow());
			checkMergeChain(cell.getBelow());
		}
		if (cell.getLowerLeft() != null && cell.getLowerLeft().getValue() == cell.getValue() && !connectedCells.contains(cell.getLowerLeft())) {
			connectedCells.add(cell.getLowerLeft());
			checkMergeChain(cell.getLowerLeft());
		}
		if (cell.getLowerRight() != null && cell.getLowerRight().getValue() == cell.getValue() && !connectedCells.contains(cell.getLowerRight())) {
			connectedCells.add(cell.getLowerRight());
			checkMergeChain(cell.getLowerRight());
		}
	}

	private GameCell findCell(String position) {
		for (GameCell cell : allCells) {
			if (cell.getKey().equalsIgnoreCase(position)) {
				return cell;
			}
		}
		return null;
	}

	@Override
	public boolean a(int cursorX, int cursorY, int pointer)
	{
		int row = 0, column = 0;

		if (userTurn && !awaitingSelection) {
			for (row = 0; row < gridRows; row++) {
				for (column = 0; column < gridColumns; column++) {
					if (cells[row][column].y() <= cursorX
									&& cells[row][column].z() <= screenHeight
									- cursorY
									&& cells[row][column].x()
													+ cells[row][column].y() >= cursorX
									&& cells[row][column].o()
													+ cells[row][column].z() >= screenHeight
									- cursorY
									&& cells[row][column].getValue() == 0) {
						dragging = false;
						hoveringEmptyCell = true;

						float ylblX = cells[row][column].y()
										+ cells[row][column].x() / 2 - dragCell.x() / 2;
						float ylblY = cells[row][column].z()
										+ cells[row][column].o() / 2 - dragCell.o() / 2;
						dragCell.b(ylblX, ylblY);
						dragCell.b(true);
					}
				}
			}
		}

		return true;
	}

	public boolean animatePathBetween(GameCell startCell, GameCell endCell) {
		ArrayList<int[]> blocked = new ArrayList<int[]>();
		for (int layoutRow = 0; layoutRow < 16; layoutRow++) {
			for (int j = 0; j < gridColumns; j++) {
				GameCell cell = findCell(layoutRow + "_" + j);
				if (cell != null) {
					if (cell.getValue() != 0 && cell != startCell) {
						blocked.add(new int[]{ cell.getRow(), cell.getColumn() });
					}
				} else {
					blocked.add(new int[]{ layoutRow, j });
				}
			}
		}

		ArrayList<int[]> step = PathFinder.findPath(0, 16, 5, startCell.getRow(), startCell.getColumn(), endCell.getRow(), endCell.getColumn(), blocked);
		Collections.reverse(step);

		boolean result;
		if (step.size() > 0) {
			int count = 0;
			for (int[] position : step) {
				int rr = position[0];
				int cc = position[1];
				for (int i = 0; i < 16; i++) {
					for (int j = 0; j < 5; j++) {
						if (rr == i && cc == j) {
							GameCell cell = findCell(rr + "_" + cc);
							if (cell != null) {
								pathRowValue = cell.getPathRow();
								pathColumnValue = cell.getPathColumn();
								if (pathRowValue != -1 && pathColumnValue != -1) {
									dragHighlight.a(cellSprites[tileValues.indexOf(startCell.getValue())]);
									dragHighlight.b(true);
									scheduleMoveBetween(cell, count, step.size(), startCell, endCell);
									count++;
								}
							}
							break;
						}
					}
					DebugLog.log(" ~");
				}
			}
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	public void scheduleMove(GameCell cell, int stepX, int stepY) {
		userTurn = false;
		new Timer().schedule(new DelayedMoveTask(this, cell, stepX, stepY), (100 * stepX));
	}

	public void scheduleMoveBetween(final GameCell cell, final int stepX, final int stepY, GameCell startCell, GameCell endCell) {
		userTurn = false;
		new Timer().schedule(new DelayedTurnTask(this, cell, stepX, stepY, startCell, endCell), (100 * stepX));
	}

	private void playMoveAnimations(b.a.k handler, ArrayList<MoveEntry> moves) {
		b.a.f timeline = b.a.f.p();
		timeline.m();

		for (int i = 0; i < moves.size(); i++) {
			b.a.i tween = b.a.i.b(moves.get(i).getTile(), 11194, 0.5f);
			tween.a(moves.get(i).getStartX(), moves.get(i).getStartY(), moves.get(i).getStartScale());
			timeline.a(tween);
		}
		timeline.q();
		timeline.a(handler);
		timeline.d(8);
		timeline.a(actionManager);
	}

	/**
	 * Adds every cell connected to the given one with the same value to connectedCells.
	 */
	public void checkMergeChain(GameCell cell) {
		if (cell.getUpperLeft() != null && cell.getUpperLeft().getValue() == cell.getValue() && !connectedCells.contains(cell.getUpperLeft())) {
			connectedCells.add(cell.getUpperLeft());
			checkMergeChain(cell.getUpperLeft());
		}
		if (cell.getUpperRight() != null && cell.getUpperRight().getValue() == cell.getValue() && !connectedCells.contains(cell.getUpperRight())) {
			connectedCells.add(cell.getUpperRight());
			checkMergeChain(cell.getUpperRight());
		}
		if (cell.getAbove() != null && cell.getAbove().getValue() == cell.getValue() && !connectedCells.contains(cell.getAbove())) {
			connectedCells.add(cell.getAbove());
			checkMergeChain(cell.getAbove());
		}
		if (cell.getBelow() != null && cell.getBelow().getValue() == cell.getValue() && !connectedCells.contains(cell.getBelow())) {
			connectedCells.add(cell.getBelow());
			checkMergeChain(cell.getBelow());
		}
		if (cell.getLowerLeft() != null && cell.getLowerLeft().getValue() == cell.getValue() && !connectedCells.contains(cell.getLowerLeft())) {
			connectedCells.add(cell.getLowerLeft());
			checkMergeChain(cell.getLowerLeft());
		}
		if (cell.getLowerRight() != null && cell.getLowerRight().getValue() == cell.getValue() && !connectedCells.contains(cell.getLowerRight())) {
			connectedCells.add(cell.getLowerRight());
			GameCell next = cell.getLowerRight();
			checkMergeChain(next);
		}
	}

	@Override
	public boolean a(char character) {
		return false;
	}

	@Override
	public boolean a(int keycode) {
		return false;
	}

	@Override
	public boolean b(int keycode) {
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

	class MoveEntry {
		private GameCell tile;
		private float startX, startY, startScale;

		public MoveEntry(GameCell tile, float x, float y, float s) {
			this.tile = tile;
			this.startX = x;
			this.startY = y;
			this.startScale = s;
		}

		public GameCell getTile() {
			return tile;
		}

		public float getStartX() {
			return startX;
		}

		public float getStartY() {
			return startY;
		}

		public float getStartScale() {
			return startScale;
		}
	}

	abstract class TileActionListener implements b.a.k {
		private GameCell tile;

		public TileActionListener(GameCell tile) {
			this.tile = tile;
		}

		public GameCell getTile() {
			return tile;
		}
	}

	private class MoveGroup {
		private ArrayList<MoveEntry> moves;
		private GameCell tile;

		MoveGroup(ArrayList<MoveEntry> moves, GameCell tile) {
			this.moves = moves;
			this.tile = tile;
		}

		ArrayList<MoveEntry> getMoves() {
			return moves;
		}

		GameCell getTile() {
			return tile;
		}
	}
}
