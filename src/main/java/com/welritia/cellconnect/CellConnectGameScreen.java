/*
 * Runs a user-versus-computer cell-merging board game on libGDX. Forty cells are packed from a 16
 * by 5 slot table and each is linked to up to six neighbours. A press or drag picks a filled cell
 * and a target empty cell, PathFinder finds a route through free slots, and timed step tasks on
 * stepTimer walk a copy of the cell along it. resolveUserMove and resolveRobotMove then sweep any
 * connected same-valued group of four or more onto one anchor cell with tweened ghost copies, or
 * deal new values and pass the turn through checkUserMerges and checkComputerMerges. render drives
 * everything: it waits for AssetManager, builds the screen once in initScreen, then updates
 * tweens, stage and particles each frame, while the userTurn flag gates every touch handler and
 * connectedCells is shared scratch state for each group search.
 */
package com.welritia.cellconnect;

import android.os.Message;

import com.welritia.cellconnect.accessor.ImageAccessor;
import com.welritia.cellconnect.accessor.LabelAccessor;
import com.welritia.utils.PreferenceManager;
import com.welritia.utils.SoundManager;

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
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import game.board.logic.Logger;
import game.board.logic.GameCell;
import game.board.logic.PathFinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

/**
 * Serves as both the ApplicationAdapter whose create, render and dispose calls drive the game and
 * an InputProcessor; create installs the stage, not this object, as the input processor, and the
 * back icon's listener forwards its touch to touchUp.
 */
public class CellConnectGameScreen extends ApplicationAdapter implements InputProcessor
{

	/**
	* Screen dimensions and scaling
	* */
	public static int screenWidth, screenHeight, maxScreenSide;

	/**
	* Label styling for game UI
	* */
	public static Label.LabelStyle defaultLabelStyle, scoreLabelStyle, nextLabelStyle;

	/**
	* Cell sprite regions
	* */
	public static TextureRegionDrawable[] cellSprites;

	/**
	 * Both layouts are measured in initScreen; the measured size of "0" is what sizes the two
	 * score popups.
	 */
	private static GlyphLayout scoreLayout, scoreValueLayout;

	/**
	* Tile values; the index of a value selects its cell sprite
	* */
	public static final ArrayList<Integer> tileValues = new ArrayList<>(Arrays.asList(0, 1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096));

	/**
	* Line and block sprites drawn when no path exists
	* */
	Sprite lineSprite, blockSprite;

	/**
	* Core game systems
	* */
	private AssetManager assets;
	/**
	 * Holds every actor; scene2d draws and hit-tests children in the order they were added, which
	 * is why tutorial code removes and re-adds cells to change what lies on top.
	 */
	Stage stage;
	/**
	 * Shared by scheduleMove and scheduleMoveBetween, which delay each step by 100 ms per index;
	 * dispose cancels it.
	 */
	private final RenderThreadTimer stepTimer = new RenderThreadTimer(); // the steps of a cell's way along its path
	SoundManager soundManager;
	
	TweenManager actionManager; // Manages animation tweens
	SpriteBatch batch; // SpriteBatch for drawing
	/**
	 * initScreen assigns the same atlas to the static GameCell.atlas; its regions are named after
	 * tile values plus the button and background images.
	 */
	private TextureAtlas atlas;
	
	/**
	* UI Elements (buttons, backgrounds)
	* */
	Image background; // Game background
	/**
	 * Both are dimmed to alpha 0.5 when unusable and raised to 1.0 when usable, but touchUp
	 * decides from undoAvailable and powerEnabled, not from the alpha.
	 */
	Image undoButton, powerButton; 
	Image backButton; 
	Image dragCell; // Cell shown over the empty cell while dragging
	Image dragHighlight; // Cell that travels along the path
	/**
	 * A transparent image over the full width and the lowest scaleDesign(1050) units; actors added
	 * after it lie above it and are hit first.
	 */
	Image touchOverlay; 
	/**
	 * Stretched and rotated by placeArrow so it runs from the hint's from-cell to the tip of the
	 * hand.
	 */
	Image arrowImage; 
	Image hand;  
	Image skipButton; 
	
	/**
	 * Glow effects
	* */
	Image userGlow;
	/**
	 * Appended to the end of the pulse sequences in pulseActiveCell and pulseGlowTarget when their
	 * flags are set.
	 */
	private Runnable glowPulseAction, skipPulseAction;

	/**
	 * The active-tab images sit on the outer side of each score tab, and moveGlowToComputer and
	 * moveGlowToUser place userGlow on those spots.
	 */
	Image computerTab, userTab, computerTabActive, userTabActive;
	/**
	* Labels for scores, next cell, etc.
	* */
	Label computerScoreLabel, userScoreLabel, nextLabel, scorePopupOne, scorePopupTwo;
	
	/**
	 * The cell a move starts from; undo moves tappedCell's value back into it.
	 */
	GameCell selectedCell; // Currently selected cell
	/**
	 * While set, pulseActiveCell ends its sequence by running glowPulseAction;
	 * clearActiveHighlight clears it.
	 */
	boolean pulseActive;
	/**
	 * Plays the same role for pulseGlowTarget and skipPulseAction.
	 */
	private boolean pulseEnabled;
	/**
	 * Values that refills and the opening deal draw from; refills take its first four entries, and
	 * it is reshuffled after each refill.
	 */
	private ArrayList<Integer> shuffledValues;
	/**
	 * Number of the 40 cells that fillBoard seeds at the start of a game.
	 */
	int randomPickCount;
	/**
	* Grid dimensions and cell layout
	* */
	int gridRows, gridColumns;
	/**
	 * Per-slot tables indexed [layout row][layout column], sixteen by five; cellLayout marks real
	 * slots, and the other two supply the two numbers each GameCell is built with.
	 */
	int[][] cellLayout, cellTypeA, cellTypeB;
	/**
	* Cell grid and ghost grid for animations/selection
	* */
	GameCell[][] ghostCells, cells;
	/**
	 * allCells and allGhostCells are searched by name in findCell and findGhostCell;
	 * connectedCells is the output of checkMergeChain and collectGroup and must be cleared before
	 * each search.
	 */
	ArrayList<GameCell> allCells, allGhostCells, connectedCells;
	/**
	* Grid positioning
	* */
	int layoutX, layoutY;
	
	/**
	 * Placeholders until initScreen, where both fields take the one FreeType font loaded by the
	 * asset manager.
	 */
	BitmapFont smallFont, largeFont;
	
	/**
	 * hoveringEmptyCell means a drag is over an empty cell, userTurn gates all touch handling,
	 * awaitingSelection means the next press picks a source cell, and dragging means a source is
	 * picked and a target is pending.
	 */
	boolean hoveringEmptyCell, userTurn, awaitingSelection, dragging;
	int[][] scratchGrid = new int[16][5];
	/**
	 * Slots the path search may not enter: every slot with no cell plus every non-empty cell other
	 * than the selected one, rebuilt on each press that can change the selection.
	 */
	ArrayList<int[]> blockedPositions;
	/**
	 * Slot coordinates of the move's source, passed to PathFinder.findPath by moveAlongPath.
	 */
	int startRow, startColumn;
	/**
	 * Slot coordinates of the move's target empty cell.
	 */
	int endRow, endColumn;
	/**
	 * Path coordinates of the last cell visited by moveAlongPath or animatePathBetween; -1 marks
	 * none.
	 */
	private int pathRowValue, pathColumnValue;
	int selectedRow, selectedColumn;
	
	Image activeCell; // Cell currently active
	/**
	 * The actor pulseGlowTarget scales; initScreen and resetGame set it to userGlow.
	 */
	Image pulseTarget;

	/**
	 * Centre of dragHighlight; render recomputes it every frame while the tail is shown so the
	 * tail follows the travelling cell.
	 */
	float dragX, dragY;

	/**
	 * Gate drawing of the star effects over the score tabs in render.
	 */
	boolean showUserStar, showComputerStar;

	private int resetCounterAValue, resetCounterBValue;

	private long idleTimer;

	/**
	 * hasUndoMove is set once a user move resolves without a merge; undoAvailable is derived from
	 * it in checkUserMerges and is what touchUp checks.
	 */
	private boolean undoAvailable, hasUndoMove;

	ParticleEffect tailEffect;

	ParticleEffect userStarEffect, computerStarEffect;
	/**
	 * showTailEffect gates the tail, hintsEnabled keeps the tutorial arrow following the hand each
	 * frame, and showLine makes render draw the blocked-path line and marker.
	 */
	boolean showTailEffect, hintsEnabled, secondStepShown, showLine;
	/**
	 * Set at the end of initScreen so render builds the screen only once.
	 */
	private boolean initDone;
	/**
	 * Lets render give the turn to the user on the first frame drawn after setup.
	 */
	boolean firstFrameDone;

	/**
	 * placedCells holds exactly the cells dealt by the last refill, which undo empties;
	 * filledCells is rebuilt every frame by updatePowerState.
	 */
	ArrayList<GameCell> placedCells, filledCells;
	/**
	 * A one-element array, so element 0 can change while the reference stays final; placeArrow and
	 * playHandHint branch on step 3.
	 */
	final Integer[] tutorialStep;
	
	/**
	 * Set by refillEmptyCells when four or fewer empty cells were left; if the following merge
	 * check finds no group, the game ends.
	 */
	boolean boardFull;
	int robotCount;
	int groupSizeLimit = 4;
	/**
	 * From-cell and to-cell of the tutorial arrow, which render re-aims every frame while
	 * hintsEnabled is set.
	 */
	GameCell hintFromCell;
	GameCell hintToCell;
	/**
	 * True while more than 10 cells hold values.
	 */
	boolean powerEnabled;
	/**
	 * The empty cell the current move targets; resolveUserMove merges around it and undo empties
	 * it again.
	 */
	GameCell tappedCell;
	/**
	 * Set by the merge scans when any group of four or more was found.
	 */
	boolean anyGroupFound;
	int targetScore; // score the score labels count up to

	/**
	 * Fills only the slot tables, lists and flags; no graphics exist yet, because create and
	 * initScreen build every actor later.
	 */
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

		// Repeats every two layout rows: short rows hold 0 and 1, long rows hold 2, 3 and 4.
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

		// Counts upward in pairs: layout rows 2k and 2k+1 hold only the numbers 2k and 2k+1, e.g.
		// rows 2 and 3 hold 2 and 3.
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

	// A fresh screen waits for a press on a filled cell.
	awaitingSelection = true; // Initially awaiting first selection
	dragging = false; // Not dragging

	// Eight packed rows of five match the 40 real slots of cellLayout, eight short rows of 2 plus
	// eight long rows of 3.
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

	tutorialStep = new Integer[] { 1 }; // First tutorial step
	}

	/**
	 * Scans the whole board after values are dealt, animates every group of four or more into its
	 * anchor, updates undo availability and detects game over; it returns whether any group
	 * formed.
	 */
	final boolean checkUserMerges() {
		anyGroupFound = false;
		ArrayList<MoveGroup> mergeGroups = new ArrayList<>();
		boolean collisionDetected = false;

		for (int row = 0; row < gridRows; row++) {
			for (int column = 0; column < gridColumns; column++) {
				if (cells[row][column].getValue() != 0) {
					// connectedCells is shared, so it is cleared for each anchor; checkMergeChain
					// adds linked cells but adds the anchor only if some linked cell's links lead
					// back to it.
					connectedCells.clear();
					ArrayList<MoveEntry> moveGroup = new ArrayList<>();
					if (cells[row][column].getValue() != 0) {
						checkMergeChain(cells[row][column]);
					}
					// For a group such as four linked 2s, every member except the anchor is zeroed
					// during the scan, so later cells of the scan skip them and the same group is
					// not collected twice.
					if (connectedCells.size() >= 4) {
						anyGroupFound = true;
						for (GameCell connectedCell : connectedCells) {
							GameCell liveCell = findCell(connectedCell.getName());
							GameCell ghostCell = findGhostCell(connectedCell.getName());
							// The ghost copy takes the live value before the live cell is zeroed,
							// so the animation shows the value that is leaving.
							ghostCell.setValue(liveCell.getValue());
							ghostCell.setVisible(true);
							if (liveCell != cells[row][column]) {
								liveCell.setValue(0);
							}
							// Each ghost ends on the anchor's position and carries 1080 as its
							// rotation target, three turns of 360.
							moveGroup.add(new MoveEntry(ghostCell, 1080.0f, cells[row][column].getX(), cells[row][column].getY()));
						}

						// Input stays locked while the group animations run.
						userTurn = false;
						Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ========== robotturn animation started");

						mergeGroups.add(new MoveGroup(moveGroup, cells[row][column]));
						collisionDetected = true;
					}
				}
			}
		}

		// Animations start only after the scan, and each group gets its own callback with a
		// 1-based index and the group count, e.g. two groups receive 1 of 2 and 2 of 2.
		int groupCount = mergeGroups.size();
		for (int i = 0; i < groupCount; i++) {
			GameCell targetTile = mergeGroups.get(i).getTile();
			ArrayList<MoveEntry> moveEntries = mergeGroups.get(i).getMoves();
			RobotScoreAction robotScoreAction = new RobotScoreAction(this, targetTile, moveEntries, targetTile, i + 1, groupCount);
			playMoveAnimations(robotScoreAction, moveEntries);
		}

		// Undo is offered only when no group formed and the user has a move to take back;
		// otherwise the button is dimmed.
		if (!collisionDetected && hasUndoMove) {
			undoButton.getColor().a = 1.0f;
			undoAvailable = true;
		} else {
			undoButton.getColor().a = 0.5f;
			undoAvailable = false;
		}
		// Nearly full board and nothing merged ends the game: anyGroupFound is forced true, the
		// sound plays and GameOverMessageTask runs one second later.
		if (boardFull && !anyGroupFound) {
			boardFull = false;
			anyGroupFound = true;
			soundManager.playGameOver();
			new RenderThreadTimer().schedule(new GameOverMessageTask(this), 1000L);
		} else {
			boardFull = false;
		}
		return collisionDetected;
	}

	/**
	 * Runs the same scan as checkUserMerges after the computer's deal, but gathers groups with
	 * collectGroup, which always includes the anchor, uses ComputerScoreAction callbacks and
	 * leaves undo state alone.
	 */
	final boolean checkComputerMerges() {
		anyGroupFound = false;
		ArrayList<MoveGroup> mergeGroups = new ArrayList<>();
		boolean collisionDetected = false;

		for (int row = 0; row < gridRows; row++) {
			for (int column = 0; column < gridColumns; column++) {
				if (cells[row][column].getValue() != 0) {
					connectedCells.clear();
					ArrayList<MoveEntry> moves = new ArrayList<>();
					if (cells[row][column].getValue() != 0) {
						collectGroup(cells[row][column]);
					}
					if (connectedCells.size() >= 4) {
						anyGroupFound = true;
						for (GameCell connectedCell : connectedCells) {
							GameCell liveCell = findCell(connectedCell.getName());
							GameCell ghostCell = findGhostCell(connectedCell.getName());
							ghostCell.setValue(liveCell.getValue());
							ghostCell.setVisible(true);
							if (liveCell != cells[row][column]) {
								liveCell.setValue(0);
							}
							moves.add(new MoveEntry(ghostCell, 1080.0f, cells[row][column].getX(), cells[row][column].getY()));
						}
						userTurn = false;
						Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ========== robotturn animation started");

						mergeGroups.add(new MoveGroup(moves, cells[row][column]));
						collisionDetected = true;
					}
				}
			}
		}

		int groupCount = mergeGroups.size();
		for (int i = 0; i < groupCount; i++) {
			GameCell target = mergeGroups.get(i).getTile();
			ArrayList<MoveEntry> moveTiles = mergeGroups.get(i).getMoves();
			ComputerScoreAction computerScoreAction = new ComputerScoreAction(this, target, moveTiles, target, i + 1, groupCount);
			playMoveAnimations(computerScoreAction, moveTiles);
		}

		// On game over boardFull stays set, and ComputerRefreshTask runs one second after the
		// sound.
		if (boardFull && !anyGroupFound) {
			soundManager.playGameOver();
			new RenderThreadTimer().schedule(new ComputerRefreshTask(this), 1000L);
		} else {
			boardFull = false;
		}
		return collisionDetected;
	}

	/**
	 * clearActions drops the pending pulse sequence, including any runnable at its end, and the
	 * cell then eases back to full scale over half a second.
	 */
	final void clearActiveHighlight() {
		pulseActive = false;
		activeCell.clearActions();
		activeCell.addAction(Actions.scaleTo(1.0f, 1.0f, 0.5f));
	}

	/**
	 * Merges the cell the user just moved, or deals new cells and hands the turn to the computer.
	 */
	final void resolveUserMove() {
		// The anchor of the user's merge is tappedCell, the empty cell the move went to.
		connectedCells.clear();
		ArrayList<MoveEntry> moves = new ArrayList<>();
		// An empty tappedCell leaves the method with nothing done.
		if (tappedCell.getValue() != 0) {
			checkMergeChain(tappedCell);
			// With a group, the tutorial pointer, arrow and overlay are hidden and
			// UserMergeListener runs once every ghost has arrived.
			if (connectedCells.size() >= 4) {
				Logger.log("Group Size  findAllNearestView == >> " + connectedCells.size());
				for (GameCell connectedCell : connectedCells) {
					GameCell liveCell = findCell(connectedCell.getName());
					GameCell ghostCell = findGhostCell(connectedCell.getName());
					ghostCell.setValue(liveCell.getValue());
					ghostCell.setVisible(true);
					if (liveCell != tappedCell) {
						liveCell.setValue(0);
					}
					moves.add(new MoveEntry(ghostCell, 1080.0f, tappedCell.getX(), tappedCell.getY()));
				}
				userTurn = false;
				touchOverlay.setVisible(false);
				arrowImage.setVisible(false);
				hand.setVisible(false);
				hintsEnabled = false;
				playMoveAnimations(new UserMergeListener(this, moves), moves);
			} else {
				// Tutorial mode deals fixed values instead of random ones and re-adds 15_2, 3_4
				// and then the overlay, so the overlay ends up drawn above those two cells.
				if (PreferenceManager.isTutorialMode()) {
					touchOverlay.remove();
					findCell("1_4").setValue(2);
					findCell("11_2").setValue(8);
					findCell("7_2").setValue(4);
					findCell("15_0").setValue(8);
					findCell("15_2").setValue(2);
					findCell("15_2").remove();
					findCell("3_4").remove();
					hand.setVisible(false);
					hintsEnabled = false;
					arrowImage.setVisible(false);
					stage.addActor(findCell("15_2"));
					stage.addActor(findCell("3_4"));
					stage.addActor(touchOverlay);
				} else {
					refillEmptyCells();
				}
				// Set before checkUserMerges, which reads it to decide whether undo is offered.
				hasUndoMove = true;
				Logger.log("==========================>> Called Form else in findnearest View ");
				// When the dealt cells formed no group, the glow moves to the computer and the
				// hint starts; when a group did form, its callbacks take over.
				if (!checkUserMerges()) {
					Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ==========take a robotturn");
					moveGlowToComputer();
					startHint();
				}
				Logger.log("==================");
			}
		}
	}

	/**
	 * Re-adds the overlay and then cells 11_2 and 9_4 so they draw on top, centres the travelling
	 * cell on 11_2 and starts DelayedPlacementTask two seconds later.
	 */
	private void animateHint()
	{
		GameCell cell1 = findCell("11_2");
		cell1.remove();
		GameCell cell2 = findCell("9_4");
		cell2.remove();
		touchOverlay.remove();

		stage.addActor(touchOverlay);
		stage.addActor(cell1);
		stage.addActor(cell2);

		// Center the travelling cell on the first cell
		float x = cell1.getX() + cell1.getWidth() / 2 - dragCell.getWidth() / 2;
		float y = cell1.getY() + cell1.getHeight() / 2 - dragCell.getHeight() / 2;

		// dragCell and dragHighlight are built with the same size, so centring with dragCell's
		// size also centres dragHighlight.
		dragHighlight.setPosition(x, y);

		// Stored centre point; render overwrites it each frame while the tail is shown.
		dragX = dragHighlight.getX() + dragHighlight.getWidth() / 2;
		dragY = dragHighlight.getY() + dragHighlight.getHeight() / 2;

		new RenderThreadTimer().schedule(new DelayedPlacementTask(this), 2000L);
	}

	/**
	 * Seeds a new board: positions from pickRandomPositions are numbered row-major from 1 over the
	 * 8 by 5 grid, e.g. position 7 is row 1, column 1, and each chosen cell gets the first entry
	 * of the freshly shuffled values; checkUserMerges then resolves any group this created.
	 */
	private void fillBoard() {
		ArrayList<Integer> positions = pickRandomPositions();
		int position = 1;
		for (int row = 0; row < gridRows; row++) {
			for (int column = 0; column < gridColumns && positions.size() >= 0; column++) {
				// The values are shuffled for every cell visited, chosen or not, and index 0 is
				// taken.
				Collections.shuffle(shuffledValues);
				Collections.shuffle(shuffledValues);
				int value = shuffledValues.get(0);
				if (positions.contains(position)) {
					cells[row][column].setValue(value);
					// Integer.valueOf selects remove(Object), so the position is removed by value;
					// remove(int) would treat the number as an index.
					positions.remove(Integer.valueOf(position));
				}
				position++;
			}
		}
		checkUserMerges();
		positions.clear();
	}

	/**
	 * Deals values onto four random empty cells, or onto all of them when four or fewer are left.
	 */
	private void refillEmptyCells() {
		// Collects every empty cell in row-major order.
		ArrayList<GameCell> emptyCells = new ArrayList<>();
		emptyCells.clear();
		// placedCells is reset so it records only this deal for undo.
		placedCells.clear();
		int i = 0;
		for (int row = 0; row < gridRows; row++) {
			for (int column = 0; column < gridColumns; column++) {
				if (cells[row][column].getValue() == 0) {
					emptyCells.add(cells[row][column]);
				}
			}
		}
		// More than four empties: shuffle them and fill the first four from shuffledValues indexes
		// 0 to 3. Four or fewer, e.g. three: all three take indexes 0 to 2 and boardFull is set;
		// with none left nothing is placed but boardFull is still set.
		if (emptyCells.size() > 4) {
			Collections.shuffle(emptyCells);
			for (; i < 4; i++) {
				emptyCells.get(i).setValue(shuffledValues.get(i));
				placedCells.add(emptyCells.get(i));
			}
		} else {
			boardFull = true;
			for (; i < emptyCells.size(); i++) {
				emptyCells.get(i).setValue(shuffledValues.get(i));
				placedCells.add(emptyCells.get(i));
			}
		}
		// Reshuffling after the deal means the next refill does not start from the same four
		// values.
		Collections.shuffle(shuffledValues);
	}

	/**
	 * Draws numbers in 1..40 until it has randomPickCount distinct ones; duplicates are simply
	 * drawn again, so the count must not exceed 40 or the loop cannot finish.
	 */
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

	/**
	 * Repeats initScreen's placement for the ghost cells only, putting each ghost back on the spot
	 * its live cell occupies.
	 */
	final void layoutGhostCells() {
		layoutY = scaleDesign(100);
		int cellWidth = scaleDesign(125);
		int cellHeight = scaleDesign(108);
		int gap = scaleDesign(8);
		for (int row = 0; row < gridRows; row++) {
			// At the 1280 base, width 125, height 108 and gap 8 give a column step of 101, so
			// neighbours overlap by 24; on a 720-wide screen layoutX starts at 360 - 252 - 16 =
			// 92, with 505 / 2 truncated to 252.
			int step = cellWidth - gap * 3;
			layoutX = screenWidth / 2 - gridColumns * step / 2 - gap * 2;
			for (int column = 0; column < gridColumns; column++) {
				int y = layoutY;
				// Odd columns sit half a cell lower, 54 units in that example, which staggers the
				// grid.
				if (column % 2 != 0) {
					y -= cellHeight / 2;
				}
				ghostCells[row][column].setSize(cellWidth, cellHeight);
				ghostCells[row][column].setPosition(layoutX, y);
				layoutX += step;
			}
			Logger.log(" ");
			// Rows are cell height plus gap apart, 116 units in that example.
			layoutY += cellHeight + gap;
		}
	}

	/**
	 * One grow-then-shrink cycle lasting a second; only with pulseActive set does the sequence end
	 * by running glowPulseAction, otherwise the cell stops at 0.95 until clearActiveHighlight
	 * resets it.
	 */
	final void pulseActiveCell() {
		if (pulseActive) {
			activeCell.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(0.95f, 0.95f, 0.5f),
					Actions.run(glowPulseAction)));
		} else {
			activeCell.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(0.95f, 0.95f, 0.5f)));
		}
	}

	/**
	 * Pulses the glow target, repeating while pulseEnabled is set.
	 */
	final void pulseGlowTarget()
	{
		// Same pattern as pulseActiveCell at 1.2 scale; without pulseEnabled the sequence plays
		// once and ends at 0.95.
		if (pulseEnabled) {
			pulseTarget.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.5f), Actions.scaleTo(0.95f, 0.95f, 0.5f),
					Actions.run(skipPulseAction)));
		} else {
			pulseTarget.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.5f), Actions.scaleTo(0.95f, 0.95f, 0.5f)));
		}
	}

	final void startHint() {
		animateHint();
	}

	/**
	 * Counts filled cells every frame; 11 or more enable the power button at full alpha, 10 or
	 * fewer disable and dim it.
	 */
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
			powerButton.getColor().a = 1.0f;
		} else {
			powerEnabled = false;
			powerButton.getColor().a = 0.5f;
		}
	}

	/**
	 * Builds the first tutorial step: fixed values around 9_4 and 5_0, the hand and arrow from 9_4
	 * toward 5_0, the prompt, and listeners for this and later steps; hand, arrowImage, skipButton
	 * and nextLabel first join the stage here.
	 */
	private void setupTutorial()
	{
		// Removing these and re-adding them after touchOverlay gives the draw order overlay, 5_0,
		// dragCell, 9_4, arrow, hand, skip button.
		findCell("5_0").remove();
		findCell("9_4").remove();
		dragCell.remove();
		stage.addActor(touchOverlay);
		findCell("3_0").setValue(2);
		stage.addActor(findCell("5_0"));
		// 5_0 is left empty as the target of the first swipe.
		findCell("5_0").setValue(0);

		findCell("5_4").setValue(2);

		findCell("7_4").setValue(2);

		findCell("11_0").setValue(8);

		stage.addActor(dragCell);

		stage.addActor(findCell("9_4"));
		findCell("9_4").setValue(4);

		stage.addActor(arrowImage);
		stage.addActor(hand);
		stage.addActor(skipButton);

		// Position hand pointer for user action
		hand.setPosition(findCell("9_4").getX() + findCell("9_4").getWidth() / 2 - hand.getWidth(), findCell("9_4").getY() - hand.getWidth() / 2 - hand.getWidth() / 3);
		hand.setOrigin(Align.center);

		hintFromCell = findCell("9_4");
		hintToCell = findCell("5_0");
		placeArrow(hintFromCell, hintToCell);

		stage.addActor(nextLabel);
		nextLabel.setText("Swipe to Add Cell");
		nextLabel.setVisible(true);
		// Starts the hand's three-second tween toward 5_0.
		playHandHint(findCell("9_4"), findCell("5_0"));
		findCell("9_4").addListener(new CellTouchDragListener(this, "9_4"));
		findCell("5_0").addListener(new CellTouchPressListener(this, "5_0"));

		findCell("15_2").addListener(new SecondStepDragListener(this, "15_2"));

		findCell("3_4").addListener(new CellPressListener(this, "3_4"));

		skipButton.addListener(new HowToPlayListener(this));
		// the stage takes the touches here, so the back icon hands its touch to the screen's own touchUp
		backButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The stage reports y from the bottom while touchUp expects top-down pointer
				// coordinates, so y is flipped back with screenHeight minus it.
				CellConnectGameScreen.this.touchUp((int) event.getStageX(), screenHeight - (int) event.getStageY(), pointer, button);
			}
		});
	}

	/**
	 * Builds every actor and must run only after AssetManager finished, because it reads line.png,
	 * block.png, the atlas and the font from assets; actors are added background first, then
	 * buttons, tabs, labels, cells with their ghosts, travelling cells, popups and the overlay,
	 * which sets their draw order.
	 */
	public void initScreen()
	{
		int i, j, gridRow, gridColumn;
		Logger.log("_FONT_LOAD init started");
		
		// Load line and block sprites
		lineSprite = new Sprite(assets.get("line.png", Texture.class));
		blockSprite = new Sprite(assets.get("block.png", Texture.class));
		
		atlas = GameCell.atlas = assets.get("playingaset.atlas", TextureAtlas.class);
		// Index i pairs tileValues[i] with the atlas region of the same name, e.g. index 4 gets
		// region "8"; cellSprites has 14 slots, one per tile value.
		for (i = 0; i < cellSprites.length; i++) {
			cellSprites[i] = new TextureRegionDrawable(atlas.findRegion(tileValues.get(i) + "")); // Get sprite from atlas by name
		}
		
		Logger.log("_FONT_LOAD : font started");

		smallFont = assets.get("poetsenone_regular.ttf", BitmapFont.class);
		// Both fields share the single FreeType font loaded in create.
		largeFont = smallFont;
		
		Logger.log("_FONT_LOAD : font ended");
		
		// Initialize game cells and ghost cells for animations
		
		cells = new GameCell[gridRows][gridColumns];
		ghostCells = new GameCell[gridRows][gridColumns];
		new Random();
		background = new Image(atlas.findRegion("bg"));
		background.setSize(screenWidth, screenHeight);
		stage.addActor(background);

		backButton = new Image(atlas.findRegion("back_btn"));
		backButton.setSize(scaleDesign(90), scaleDesign(90));

		backButton.setPosition(scaleDesign(10), screenHeight - scaleDesign(100));
		stage.addActor(backButton);

		undoButton = new Image(atlas.findRegion("undo_btn1"));
		undoButton.setSize(scaleDesign(90), scaleDesign(90));
		undoButton.setPosition(screenWidth - scaleDesign(100), screenHeight - scaleDesign(100));

		stage.addActor(undoButton);
		// The undo button is in the stage but hidden, while touchUp hit-tests it by bounds alone.
		undoButton.setVisible(false);
		userTab = new Image(new Texture(Gdx.files.internal("user_tab.png")));
		userTab.setSize(scaleDesign(200), scaleDesign(105));
		userTab.setPosition(screenWidth / 2 - scaleDesign(200), screenHeight - scaleDesign(220));
		stage.addActor(userTab);

		computerTab = new Image(new Texture(Gdx.files.internal("computer_score.png")));
		computerTab.setSize(scaleDesign(199), scaleDesign(105));
		computerTab.setPosition(screenWidth / 2, screenHeight - scaleDesign(220));
		stage.addActor(computerTab);

		userGlow = new Image(new Texture(Gdx.files.internal("user_glow.png")));
		userGlow.setSize(scaleDesign(105), scaleDesign(105));
		// userGlow starts on the spot left of the user tab, the same spot moveGlowToUser returns
		// it to.
		userGlow.setPosition(userTab.getX() - scaleDesign(105) , screenHeight - scaleDesign(220));
		userGlow.setOrigin(Align.center);
		stage.addActor(userGlow);

		userTabActive = new Image(new Texture(Gdx.files.internal("user_tab1.png")));
		userTabActive.setSize(scaleDesign(105), scaleDesign(105));

		userTabActive.setPosition(userTab.getX() - scaleDesign(105), screenHeight - scaleDesign(220));
		stage.addActor(userTabActive);

		computerTabActive = new Image(new Texture(Gdx.files.internal("computer_tab1.png")));
		computerTabActive.setSize(scaleDesign(105), scaleDesign(105));
		computerTabActive.setPosition(computerTab.getX() + computerTab.getWidth(), screenHeight - scaleDesign(220));
		stage.addActor(computerTabActive);


		powerButton = new Image(atlas.findRegion("power_btn"));
		powerButton.setSize(scaleDesign(90), scaleDesign(90));
		powerButton.setPosition(screenWidth - scaleDesign(200), screenHeight - scaleDesign(100));
		powerButton.getColor().a = 0.5f;
		powerButton.setVisible(false);

	
		// Created here but added to the stage in setupTutorial.
		skipButton = new Image(new Texture(Gdx.files.internal("skip_button.png")));
		skipButton.setSize(scaleDesign(150), scaleDesign(61));
		skipButton.setPosition(screenWidth - scaleDesign(160), screenHeight - scaleDesign(71));
		stage.addActor(powerButton);
		
		defaultLabelStyle = new Label.LabelStyle();
		defaultLabelStyle.font = smallFont;
		defaultLabelStyle.fontColor = Color.WHITE;
			
		scoreLabelStyle = new Label.LabelStyle();
		scoreLabelStyle.font = largeFont;
		scoreLabelStyle.fontColor = Color.BLACK;
		
		// The sprite becomes nextLabel's background, drawn behind its text.
		Sprite nextLabelBackground = new Sprite(new Texture(Gdx.files.internal("lblmsgbg.png")));
		
		nextLabelStyle = new Label.LabelStyle();
		nextLabelStyle.font = smallFont;
		nextLabelStyle.fontColor = Color.WHITE;
		nextLabelStyle.background = new SpriteDrawable(nextLabelBackground);
		
		
		scoreLayout = new GlyphLayout();
		scoreLayout.setText(largeFont, "SCORE : ");
		float scoreLabelWidth = scoreLayout.width;
		float scoreLabelHeight = scoreLayout.height;
		
		scoreValueLayout = new GlyphLayout();
		scoreValueLayout.setText(smallFont, "0");
		float scoreValueLabelWidth = scoreValueLayout.width;
		float scoreValueLabelHeight = scoreValueLayout.height;
		
		powerButton.getX();
		backButton.getWidth();
		backButton.getX();
		backButton.getWidth();
		backButton.getX();
		scaleDesign(10);
		// Each score label spans 205 scaled units with centred text; the computer label starts at
		// screen centre and the user label ends there.
		computerScoreLabel = new Label("0", defaultLabelStyle);
		computerScoreLabel.setSize(scaleDesign(205), computerTab.getHeight());
		computerScoreLabel.setPosition(screenWidth / 2, computerTab.getY());
		computerScoreLabel.setAlignment(Align.center);
		stage.addActor(computerScoreLabel);

		userScoreLabel = new Label("0", defaultLabelStyle);
		userScoreLabel.setSize(scaleDesign(205), userTab.getHeight());
		userScoreLabel.setPosition(screenWidth / 2 - scaleDesign(205), userTab.getY());
		userScoreLabel.setAlignment(Align.center);
		stage.addActor(userScoreLabel);

		layoutY = scaleDesign(100);
		int cellWidth = scaleDesign(125);
		int cellHeight = scaleDesign(108);
		int gap = scaleDesign(8);
		int row = 0, column = 0;
		// Packs the 40 real slots into the 8 by 5 grid row-major: layout rows 0 and 1 give 2 + 3 =
		// 5 cells, exactly packed row 0, and each live cell gets a ghost twin built from the same
		// slot numbers.
		for (i = 0; i < 16; i++) {
			for (j = 0; j < 5; j++) {
				if (cellLayout[i][j] == -1) {
				} else {
					cells[row][column] = new GameCell(atlas.findRegion(0 + ""), cellTypeB[i][j], cellTypeA[i][j], row, column);
					allCells.add(cells[row][column]);
					ghostCells[row][column] = new GameCell(atlas.findRegion(0 + ""), cellTypeB[i][j], cellTypeA[i][j], row, column);
					allGhostCells.add(ghostCells[row][column]);
					column++;
					if (column >= gridColumns) {
						row++;
						column = 0;
					}
				}
			}
			Logger.log(" ");
		}
		// Positioning runs only after all 40 cells exist, because linkNeighbours finds neighbours
		// by name in allCells.
		for (gridRow = 0; gridRow < gridRows; gridRow++) {
			layoutX = screenWidth / 2 - (cellWidth - gap * 3) * gridColumns / 2;
			layoutX -= gap * 2;
			for (gridColumn = 0; gridColumn < gridColumns; gridColumn++) {
				int x = layoutX;
				int y = layoutY;
				if (gridColumn % 2 != 0) {
					y -= cellHeight / 2;
				}
				cells[gridRow][gridColumn].setSize(cellWidth, cellHeight);
				cells[gridRow][gridColumn].setPosition(x, y);
				ghostCells[gridRow][gridColumn].setSize(cellWidth, cellHeight);
				ghostCells[gridRow][gridColumn].setPosition(x, y);
				linkNeighbours(cells[gridRow][gridColumn]);
				stage.addActor(cells[gridRow][gridColumn]);
				stage.addActor(ghostCells[gridRow][gridColumn]);
				ghostCells[gridRow][gridColumn].setVisible(false);
				layoutX += cellWidth - gap * 3;
			}
			Logger.log(" ");
			layoutY += cellHeight + gap;
		}
		// Initialize tail effect
		tailEffect = new ParticleEffect();
		tailEffect.load(Gdx.files.internal("tail.part"), Gdx.files.internal(""));
		tailEffect.setPosition(0.0f, 0.0f);

		// Emitter 0 and emitter 1 get upper X scales of scaleDesign(55) and scaleDesign(22), so
		// the tail follows the screen scale.
		float x = scaleDesign(55);
		tailEffect.getEmitters().get(0).getXScale().setHigh(x);
		float y = scaleDesign(22);
		tailEffect.getEmitters().get(1).getXScale().setHigh(y);
		tailEffect.start();
		
		userStarEffect = new ParticleEffect();
		userStarEffect.load(Gdx.files.internal("star.part"), Gdx.files.internal(""));
		// Each star burst is centred on its score tab.
		userStarEffect.setPosition(userTab.getX() + userTab.getWidth() / 2, userTab.getY() + userTab.getHeight() / 2);
		userStarEffect.start();
		
		computerStarEffect = new ParticleEffect();
		computerStarEffect.load(Gdx.files.internal("star.part"), Gdx.files.internal(""));
		computerStarEffect.setPosition(computerTab.getX() + computerTab.getWidth() / 2, computerTab.getY() + computerTab.getHeight() / 2);
		computerStarEffect.start();
		
		// Cell that travels along the path
		dragHighlight = new Image(atlas.findRegion(0 + ""));
		// Half of the 138 by 119 design size, 69 by 59 at the 1280 base after integer halving.
		dragHighlight.setSize(scaleDesign(138) / 2, scaleDesign(119) / 2);
		dragHighlight.setPosition(0.0f, 0.0f);
		stage.addActor(dragHighlight);
		showTailEffect = false;
		dragHighlight.setVisible(false);
		
		dragCell = new Image(atlas.findRegion(0 + ""));
		dragCell.setSize(scaleDesign(138) / 2, scaleDesign(119) / 2);
		dragCell.setPosition(0.0f, 0.0f);
		stage.addActor(dragCell);
		dragCell.setVisible(false);
		scorePopupTwo = new Label("0", defaultLabelStyle);
		scorePopupTwo.setSize(scoreValueLabelWidth, scoreValueLabelHeight);
		scorePopupTwo.setPosition(0.0f, 0.0f);
		scorePopupTwo.setOrigin(Align.center);
		stage.addActor(scorePopupTwo);
		scorePopupTwo.setVisible(false);

		scorePopupOne = new Label("0", defaultLabelStyle);
		scorePopupOne.setSize(scoreValueLabelWidth, scoreValueLabelHeight);
		scorePopupOne.setPosition(0.0f, 0.0f);
		scorePopupOne.setOrigin(Align.center);
		stage.addActor(scorePopupOne);
		scorePopupOne.setVisible(false);
		
		touchOverlay = new Image(new Texture(Gdx.files.internal("transparent.png")));
		// Spans the full width and the lowest scaleDesign(1050) units of height.
		touchOverlay.setSize(screenWidth, scaleDesign(1050));
		touchOverlay.setPosition(0.0f, 0.0f);
		stage.addActor(touchOverlay);
		touchOverlay.setVisible(true);
		
		hand = new Image(new Texture(Gdx.files.internal("hand1.png")));
		hand.setSize(scaleDesign(138), scaleDesign(132));
		hand.setPosition(0.0f, 0.0f);
		// Disabled touch keeps the hand from ever becoming the stage's hit target, so touches pass
		// to what lies under it.
		hand.setRotation(260.0f);
		hand.setTouchable(Touchable.disabled);
		
		arrowImage = new Image(new Texture(Gdx.files.internal("linewhite.png")));
		arrowImage.setTouchable(Touchable.disabled);
		
		nextLabel = new Label("Next :-", nextLabelStyle);
		nextLabel.setSize(screenWidth, scaleDesign(100));
		nextLabel.setPosition(0.0f, 0.0f);
		nextLabel.setAlignment(Align.center);
		nextLabel.setVisible(false);
				
		// A failure in PathFinder.init is printed and setup continues.
		try {
			PathFinder.init();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The user glow starts pulsing and keeps its pulse flag set.
		pulseTarget = userGlow;
		
		pulseEnabled = true; // Enable pulse for target highlighting
		pulseGlowTarget(); // Call the method to pulse the target area

		setupTutorial();
		// Marked done before the message is posted, so render never calls initScreen again.
		initDone = true;
		// Message 123 goes to How_to_Play.uiHandler when it exists; otherwise a log line is
		// written.
		if (How_to_Play.uiHandler != null) {
			Message msgObj = new Message();
			msgObj.what = 123;
			How_to_Play.uiHandler.sendMessage(msgObj);
		} else {
			Logger.log("_FONT_LOAD init ended");
		}		
	}

	/**
	 * Returns every turn, selection, path and undo flag to its start value, empties and hides the
	 * board, seeds a new one through fillBoard and zeroes both the shown and the stored scores.
	 */
	public void resetGame()
	{
		Logger.log(" ====================== reset all the data ====================== ");

		// Reset game state variables
		hoveringEmptyCell = false;
		awaitingSelection = true;
		dragging = false;
		anyGroupFound = false;
		boardFull = false;
		powerEnabled = false;
		showLine = false;
		userTurn = true;
		hasUndoMove = false;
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

		// Cells are zeroed before fillBoard so its seeding and merge check start from an empty
		// board.
		for (int i = 0; i < gridRows; i++) {
			for (int j = 0; j < gridColumns; j++) {
				cells[i][j].setValue(0);
				ghostCells[i][j].setVisible(false);
			}
		}
		fillBoard();
		showTailEffect = false;
		dragHighlight.setVisible(false);
		dragCell.setVisible(false);
		userScoreLabel.setText("0");
		computerScoreLabel.setText("0");
		PreferenceManager.setUserScore(0);
		PreferenceManager.setComputerScore(0);
	}

	/**
	 * Turns the glow 180 degrees and moves it onto the computer's active-tab spot.
	 */
	public void moveGlowToComputer()
	{
		userGlow.setRotation(180.0f);
		userGlow.setPosition(computerTabActive.getX(), screenHeight - scaleDesign(220));
	}

	public void moveGlowToUser()
	{
		userGlow.setRotation(0.0f);
		userGlow.setPosition(userTab.getX() - scaleDesign(105), screenHeight - scaleDesign(220));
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
		// Multiplies before dividing to keep integer precision, e.g. on a 1920 long side
		// scaleDesign(125) is 240000 / 1280 = 187, with 187.5 truncated.
		return (maxScreenSide * val) / 1280;
	}

	/**
	 * Sets up tweens, screen size, the batch and the stage, and queues every asset; loading
	 * finishes in later render calls, so nothing here reads an asset.
	 */
	@Override
	public void create()
	{
		Logger.log("_FONT_LOAD onCreate() start");

		assets = new AssetManager();
		soundManager = SoundManager.getInstance(Multiplayer_Playing.context);
		actionManager = new TweenManager();
		// Tween.to hands its int tween type to the accessor registered for the target's class.
		Tween.registerAccessor(Label.class, new LabelAccessor());
		Tween.registerAccessor(Image.class, new ImageAccessor());
		
		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();
		// Must be set before any scaleDesign call, including the font size computed below.
		maxScreenSide = computeMaxSide();
		
		// 14 slots, one per entry of tileValues.
		cellSprites = new TextureRegionDrawable[14];

		batch = new SpriteBatch();
		
		assets.load("line.png", Texture.class);
		assets.load("block.png", Texture.class);

		stage = new Stage();

		assets.load("playingaset.atlas", TextureAtlas.class);
		// Touches go to the stage, not to this object's InputProcessor methods.
		Gdx.input.setInputProcessor(stage);
		
		smallFont = new BitmapFont();
		largeFont = new BitmapFont();
		
		Logger.log("SW ==>> "+screenWidth);
		Logger.log("SH ==>> "+screenHeight);
		
		InternalFileHandleResolver resolver = new InternalFileHandleResolver();
	    // These loaders let AssetManager build a BitmapFont from the .ttf file at the requested
	    // size.
	    assets.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
	    assets.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));
		
	    FreetypeFontLoader.FreeTypeFontLoaderParameter param = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
	    param.fontFileName = "poetsenone_regular.ttf";
	    // Size 50 at the 1280 base, e.g. 75 pixels on a 1920 long side.
	    int fontSize = scaleDesign(50);
	    param.fontParameters.size = fontSize;
	    param.fontParameters.borderWidth = 1f;
	    param.fontParameters.borderColor = Color.GRAY;
	    param.fontParameters.shadowColor = Color.GRAY;
	    param.fontParameters.shadowOffsetX = 1;
	    param.fontParameters.shadowOffsetY = 1;
	    assets.load("poetsenone_regular.ttf", BitmapFont.class, param);
	    
	    lineSprite = new Sprite();
		
		Logger.log("_FONT_LOAD onCreate() finished");
	}

	/**
	 * While assets load the screen is cleared to a random colour and nothing else runs; the first
	 * frame after loading only builds the screen; later frames update tweens, act and draw the
	 * stage, then draw particles and the blocked-path line over it in one SpriteBatch pass.
	 */
	@Override
	public void render()
	{
		Random rnd;

		// Check if all assets are loaded via AssetManager
		if (!assets.update()) {
			// Generate random background color while loading
			rnd = new Random();
			// Each channel takes one of 0.00 to 0.99.
			Gdx.gl.glClearColor(rnd.nextInt(100) / 100f, rnd.nextInt(100) / 100f, rnd.nextInt(100) / 100f, 1.0f);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			return;
		}

		// Initialize game screen if not done yet
		if (!initDone) {
			initScreen();
			return;
		}

		// Update animation tweens
		actionManager.update(Gdx.graphics.getDeltaTime());

		// Clear screen to black
		Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Render stage actors (buttons, background, etc.)
		stage.act();
		stage.draw();

		// The batch runs after stage.draw, so effects and the line appear over every actor.
		batch.begin();

		// Draw the tail behind the travelling cell
		if (showTailEffect) {
			// The tail follows the centre of dragHighlight as it steps along the path.
			dragX = dragHighlight.getX() + dragHighlight.getWidth() / 2;
			dragY = dragHighlight.getY() + dragHighlight.getHeight() / 2;
			tailEffect.setPosition(dragX, dragY);
			tailEffect.update(Gdx.graphics.getDeltaTime());
			tailEffect.draw(batch);
			// A finished effect is reset, so it loops for as long as its flag stays set.
			if (tailEffect.isComplete()) {
				tailEffect.reset();
			}
		}

		// Draw user star effect if active
		if (showUserStar) {
			userStarEffect.update(Gdx.graphics.getDeltaTime());
			userStarEffect.draw(batch);
			if (userStarEffect.isComplete()) {
				userStarEffect.reset();
			}
		}

		// Draw computer star effect if active
		if (showComputerStar) {
			computerStarEffect.update(Gdx.graphics.getDeltaTime());
			computerStarEffect.draw(batch);
			if (computerStarEffect.isComplete()) {
				computerStarEffect.reset();
			}
		}

		// Draw the line between the cells when no path was found
		if (showLine) {
			// Both sprites were sized, placed and rotated by showBlockedPath.
			lineSprite.draw(batch);
			blockSprite.draw(batch);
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

	/**
	 * Tweens the hand over three seconds toward toCell, only while hints are on; step 3 aims near
	 * toCell's top centre and ends with ScaleInListener, other steps aim near its right edge at
	 * mid-height and end with ScaleOutListener, both offset by the hand's size.
	 */
	void playHandHint(GameCell fromCell, GameCell toCell) {
		if (tutorialStep[0] == 3) {
			if (hintsEnabled) {
				arrowImage.setVisible(true);

				// Type 200 is read by the accessor registered for Image; the two target values
				// place the hand relative to toCell.
				Tween tween = Tween.to(hand, 200, 3.0f);
				tween.target(toCell.getX() + toCell.getWidth() / 2 - hand.getWidth(),
						toCell.getY() + toCell.getHeight() - hand.getWidth() / 2 - hand.getWidth() / 3);
				tween.setCallback(new ScaleInListener(this, fromCell, toCell));
				tween.setCallbackTriggers(TweenCallback.COMPLETE);
				tween.start(actionManager);
			}
		} else if (hintsEnabled) {
			arrowImage.setVisible(true);

			Tween tween = Tween.to(hand, 200, 3.0f);
			tween.target(toCell.getX() + toCell.getWidth() - hand.getWidth(),
					toCell.getY() + toCell.getHeight() / 2 - hand.getWidth() / 2 - hand.getWidth() / 3);
			tween.setCallback(new ScaleOutListener(this, fromCell, toCell));
			tween.setCallbackTriggers(TweenCallback.COMPLETE);
			tween.start(actionManager);
		}
	}

	/**
	 * Merges the cell the computer just moved, or deals new cells and hands the turn back to the user.
	 */
	void resolveRobotMove(GameCell cell) {
		// The anchor is the cell the computer moved to; collectGroup puts it in connectedCells
		// first, so a group of four is the anchor plus three linked cells.
		connectedCells.clear();
		ArrayList<MoveEntry> robotMoves = new ArrayList<>();
		if (cell.getValue() != 0) {
			collectGroup(cell);
			if (connectedCells.size() >= 4) {
				Logger.log("Group Size  findAllNearestView robot== >> " + connectedCells.size());
				for (GameCell connectedCell : connectedCells) {
					GameCell liveCell = findCell(connectedCell.getName());
					GameCell ghostCell = findGhostCell(connectedCell.getName());
					ghostCell.setValue(liveCell.getValue());
					ghostCell.setVisible(true);
					if (liveCell != cell) {
						liveCell.setValue(0);
					}
					robotMoves.add(new MoveEntry(ghostCell, 1080.0f, cell.getX(), cell.getY()));
				}
				userTurn = false;
				CellMergeListener mergeHandler = new CellMergeListener(this, robotMoves, cell);

				playMoveAnimations(mergeHandler, robotMoves);

			} else {

				// Tutorial mode deals fixed values, re-adds the overlay, 15_2, 3_4, arrow, hand
				// and dragCell in that draw order, and starts LevelSetupTask three seconds later.
				if (PreferenceManager.isTutorialMode()) {
					touchOverlay.remove();
					GameCell dealtCell = findCell("15_4");
					dealtCell.setValue(4);
					dealtCell = findCell("14_3");
					dealtCell.setValue(4);

					dealtCell = findCell("0_3");
					dealtCell.setValue(8);
					dealtCell = findCell("0_1");
					dealtCell.setValue(8);

					dealtCell = findCell("1_0");
					dealtCell.setValue(4);
					GameCell liftedCell = findCell("15_2");
					liftedCell.remove();
					liftedCell = findCell("3_4");
					liftedCell.remove();
					stage.addActor(touchOverlay);
					stage.addActor(findCell("15_2"));
					stage.addActor(findCell("3_4"));
					hand.remove();
					arrowImage.remove();
					stage.addActor(arrowImage);

					stage.addActor(hand);

					dragCell.remove();
					stage.addActor(dragCell);

					arrowImage.setVisible(false);
					new RenderThreadTimer().schedule(new LevelSetupTask(this), 3000L);
				} else {
					refillEmptyCells();
				}
				// If the dealt cells formed no group the turn returns to the user; otherwise the
				// ComputerScoreAction callbacks take over.
				if (!checkComputerMerges()) {
					userTurn = true;
					moveGlowToUser();
					Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ==========take a Userturn");
				}
			}
		}
	}

	/**
	 * Linear, case-insensitive name search over the 40 ghosts; returns null when no name matches.
	 */
	private GameCell findGhostCell(String position) {
		for (GameCell cell : allGhostCells) {
			if (cell.getName().equalsIgnoreCase(position)) {
				return cell;
			}
		}
		return null;
	}

	/**
	 * Handles a release in top-down screen coordinates, only during the user's turn: first the
	 * button hits, then a drag that ended over an empty cell.
	 */
	@Override
	public boolean touchUp(int cursorX, int cursorY, int pointerNumber, int button)
	{
		if (userTurn) {
			// Each hit test flips y with screenHeight minus cursorY because actors are placed from
			// the bottom, e.g. on a 1280-high screen a touch at y 50 is tested at stage y 1230.
			if (undoButton.getX() <= cursorX && undoButton.getY() <= screenHeight - cursorY && undoButton.getWidth() + undoButton.getX() >= cursorX && undoButton.getHeight() + undoButton.getY() >= screenHeight - cursorY) {
				Logger.log(">>>>>>>>>>>>>>    clik at ==> undo_btn1");

				// Undo empties the cells of the last refill and moves the value from tappedCell
				// back to selectedCell, then stays off until the next move sets hasUndoMove.
				if (undoAvailable) {
					if (PreferenceManager.isSoundEnabled()) {
						soundManager.playButtonClick();
					}
					Logger.log("Called in if ===================== 33333");
					for (int i = 0; i < placedCells.size(); i++) {
						placedCells.get(i).setValue(0);
					}
					selectedCell.setValue(tappedCell.getValue());
					tappedCell.setValue(0);
					undoAvailable = false;
					hasUndoMove = false;
					undoButton.getColor().a = 0.5f;
				}
			} else if (backButton.getX() <= cursorX && backButton.getY() <= screenHeight - cursorY && backButton.getWidth() + backButton.getX() >= cursorX && backButton.getHeight() + backButton.getY() >= screenHeight - cursorY) {
				Logger.log(">>>>>>>>>>>>>>    clik at ==> back_btn");

				if (PreferenceManager.isSoundEnabled()) {
					soundManager.playButtonClick();
				}
				// Message 101 is posted to Dashboard.handler when it exists; the power button
				// below posts 104.
				if (Dashboard.handler != null) {
					Message msgObj = new Message();
					msgObj.what = 101;
					Dashboard.handler.sendMessage(msgObj);
				} else {
					Logger.log("dashbord handler issue...");
				}
			} else if (powerButton.getX() <= cursorX && powerButton.getY() <= screenHeight - cursorY && powerButton.getWidth() + powerButton.getX() >= cursorX && powerButton.getHeight() + powerButton.getY() >= screenHeight - cursorY) {
				// A press does nothing until updatePowerState has enabled the button.
				if (powerEnabled) {
					if (PreferenceManager.isSoundEnabled()) {
						soundManager.playButtonClick();
					}
					Logger.log(">>>>>>>>>>>>>>    clik at ==> power_btn");

					if (Dashboard.handler != null) {
						Message msgObj = new Message();
						msgObj.what = 104;
						Dashboard.handler.sendMessage(msgObj);
					} else {
						Logger.log("dashbord handler issue...");
					}
				}
			}
			// hoveringEmptyCell comes from touchDragged, which also cleared dragging, so this
			// release is taken as a drop.
			if (!dragging && hoveringEmptyCell) {
				for (int row = 0; row < gridRows; row++) {
					for (int column = 0; column < gridColumns; column++) {
						if (cells[row][column].getX() <= cursorX && cells[row][column].getY() <= screenHeight
										- cursorY
										&& cells[row][column].getWidth()
														+ cells[row][column].getX() >= cursorX && cells[row][column].getHeight()
										+ cells[row][column].getY() >= (screenHeight - cursorY)) {
							// Every cell is visited: the one under the pointer starts the move
							// when empty, and every other cell's else branch clears hover and
							// drag, so both are off after the loop whether or not a cell was hit.
							awaitingSelection = true;
							dragging = false;
							if (cells[row][column].getValue() == 0) {
								endRow = cells[row][column].getRow();
								endColumn = cells[row][column].getColumn();
								tappedCell = cells[row][column];
								hoveringEmptyCell = false;
								showTailEffect = false;
								dragCell.setVisible(false);
								moveAlongPath();
							}
							clearActiveHighlight();
						} else {
							awaitingSelection = true;
							dragging = false;
							hoveringEmptyCell = false;
							dragCell.setVisible(false);
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Stretches arrowImage from a point on fromCell to the hand's tip and rotates it about its
	 * base. Example: base (100,100), tip (200,100): atan(0 / -100) is 0, the angle becomes 90, and
	 * since the base lies left of the tip it becomes -90, turning the image's upward length to
	 * point right at the tip.
	 */
	void placeArrow(GameCell fromCell, GameCell toCell) {
		float arrowWidth = scaleDesign(20);

		fromCell.getX();
		fromCell.getWidth();
		fromCell.getY();

		int topXPosition;
		int topYPosition;

		// Step 3 anchors at fromCell's bottom centre; other steps anchor at its left edge at
		// mid-height.
		if (tutorialStep[0] == 3) {
			topXPosition = (int) (fromCell.getX() + fromCell.getWidth() / 2);
			topYPosition = (int) (fromCell.getY());
		} else {
			topXPosition = (int) (fromCell.getX());
			topYPosition = (int) (fromCell.getY() + fromCell.getHeight() / 2);
		}

		// The tip sits at the hand's right edge, five sixths of the way up its height.
		int bottomXPosition = (int) (hand.getX() + hand.getWidth());
		int bottomYPosition = (int) (hand.getY() + hand.getHeight() / 2 + hand.getHeight() / 3);

		Math.abs(topYPosition - bottomYPosition);

		float hypotenuse = (float) Math.sqrt(Math.pow(bottomXPosition - topXPosition, 2) + Math.pow(bottomYPosition - topYPosition, 2));

		arrowImage.setSize(arrowWidth, hypotenuse);
		arrowImage.setPosition(topXPosition - arrowWidth / 2, topYPosition);

		// Equal x values make the float division give infinity instead of throwing, and atan
		// returns ±90 degrees, e.g. a tip straight above the base gives angle 0, pointing up.
		double angle = Math.toDegrees(Math.atan((float) (bottomYPosition - topYPosition) / (topXPosition - bottomXPosition)));
		angle = 90 - angle;

		if (topXPosition - bottomXPosition < 0) {
			angle = angle - 180;
		}
		arrowImage.setRotation((float) angle);
		// The origin is the bottom centre, matching the base point set above, so rotation pivots
		// there.
		arrowImage.setOrigin(arrowImage.getWidth() / 2, 0.0f);
	}

	/**
	 * Stores the neighbouring cells of the given cell.
	 */
	private void linkNeighbours(GameCell cell) {
		// Links are found by name in slot coordinates: rows ±1 with columns ±1 are the diagonal
		// links and rows ±2 in the same column are above and below, up to six in all. Example:
		// slot 5_0 links upper-right 6_1, above 7_0, below 3_0 and lower-right 4_1, and its left
		// links are skipped; a name with no cell passes null from findCell.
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
	public void dispose() {
		batch.dispose();
		stepTimer.cancel();
		stage.dispose();
		assets.dispose();
		tailEffect.dispose();
		userStarEffect.dispose();
		computerStarEffect.dispose();
	}

	/**
	 * Handles a press in top-down coordinates during the user's turn: picks a filled cell as the
	 * source, or, once one is picked, either sends it to a tapped empty cell or switches to
	 * another filled cell.
	 */
	@Override
	public boolean touchDown(int cursorX, int cursorY, int pointerNumber, int button)
	{
		int row = 0, column = 0;
		if (userTurn) {
			if (awaitingSelection) {
				for (row = 0; row < gridRows; row++) {
					for (column = 0; column < gridColumns; column++) {
						// Cells holding 0 or -1 cannot be picked as a source.
						if (cells[row][column].getX() <= cursorX && cells[row][column].getY() <= screenHeight
										- cursorY
										&& cells[row][column].getWidth()
														+ cells[row][column].getX() >= cursorX && cells[row][column].getHeight()
										+ cells[row][column].getY() >= screenHeight
										- cursorY
										&& cells[row][column].getValue() != 0
										&& cells[row][column].getValue() != -1) {
							awaitingSelection = false;
							dragging = true;
							selectedRow = startRow = cells[row][column].getRow();
							selectedColumn = startColumn = cells[row][column].getColumn();
							selectedCell = cells[row][column];
							float cellX = selectedCell.getX() + selectedCell.getWidth()
											/ 2 - dragCell.getWidth() / 2;
							float cellY = selectedCell.getY() + selectedCell.getHeight()
											/ 2 - dragCell.getHeight() / 2;
							// The drag image shows the source value's sprite, e.g. value 8 is
							// index 4; the value must be in tileValues, since indexOf returns -1
							// otherwise and the array access throws.
							dragCell.setDrawable(cellSprites[tileValues.indexOf(selectedCell.getValue())]);
							dragCell.setPosition(cellX, cellY);
							dragHighlight.setPosition(cellX, cellY);
							dragX = dragHighlight.getX() + dragHighlight.getWidth() / 2;
							dragY = dragHighlight.getY() + dragHighlight.getHeight() / 2;
							activeCell = cells[row][column];
							pulseActive = true;
							// Starts the repeating pulse on the picked cell.
							pulseActiveCell();
						}
					}
				}
				// Every occupied or missing slot blocks the path search
				blockedPositions = new ArrayList<int[]>();
				// Built in the 16 by gridColumns slot space that PathFinder searches; it is
				// rebuilt after every press in this state, even one that hit no cell, and then
				// reflects the current selectedCell.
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
						if (cells[row][column].getX() <= cursorX && cells[row][column].getY() <= screenHeight
										- cursorY
										&& cells[row][column].getWidth()
														+ cells[row][column].getX() >= cursorX && cells[row][column].getHeight()
										+ cells[row][column].getY() >= screenHeight
										- cursorY) {
							// Tap-to-move: a press on an empty cell while a source is picked
							// targets it directly.
							if (cells[row][column].getValue() == 0) {
								awaitingSelection = true;
								dragging = false;
								endRow = cells[row][column].getRow();
								endColumn = cells[row][column].getColumn();
								tappedCell = cells[row][column];
								moveAlongPath();
								clearActiveHighlight();
							} else {
								// Pressing another filled cell moves the pulse to it, makes it the
								// source and rebuilds the blocked list around it.
								if (cells[row][column].getValue() != 0
												&& cells[row][column].getValue() != -1) {
									clearActiveHighlight();
									awaitingSelection = false;
									dragging = true;
									selectedRow = startRow = cells[row][column].getRow();
									selectedColumn = startColumn = cells[row][column].getColumn();
									selectedCell = cells[row][column];
									float cellX = selectedCell.getX()
													+ selectedCell.getWidth() / 2
													- dragCell.getWidth() / 2;
									float cellY = selectedCell.getY()
													+ selectedCell.getHeight() / 2
													- dragCell.getHeight() / 2;
									dragCell.setDrawable(cellSprites[tileValues.indexOf(selectedCell.getValue())]);
									dragCell.setPosition(cellX, cellY);
									dragHighlight.setPosition(cellX, cellY);
									dragX = dragHighlight.getX() + dragHighlight.getWidth() / 2;
									dragY = dragHighlight.getY() + dragHighlight.getHeight() / 2;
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
		// e.g. (1, 40): nextInt(40) gives 0 to 39, shifted to 1 to 40.
		return new Random().nextInt(maxValue - minValue + 1) + minValue;
	}

	/**
	 * Finds a route from the source to the end cell through free slots and schedules one timed
	 * step per path cell; with no route it posts message 115 to Multiplayer_Playing.mHandler and
	 * flashes the blocked line.
	 */
	public void moveAlongPath() {
		ArrayList<int[]> path = PathFinder.findPath(0, 16, 5, startRow, startColumn, endRow, endColumn, blockedPositions);
		// The route is reversed before steps are numbered, so what findPath returns last gets
		// delay 0.
		Collections.reverse(path);

		if (path.size() > 0) {
			int count = 0;
			for (int[] position : path) {
				int row = position[0];
				int column = position[1];
				// The nested scan only confirms the position lies inside the 16 by 5 grid; break
				// leaves the column loop once it matches.
				for (int i = 0; i < 16; i++) {
					for (int j = 0; j < 5; j++) {
						if (row == i && column == j) {
							GameCell cell = findCell(row + "_" + column);
							if (cell != null) {
								pathRowValue = cell.getPathRow();
								pathColumnValue = cell.getPathColumn();
								// Only cells with both path coordinates set take a step and a
								// count, so delays stay consecutive, e.g. five steps at 0, 100,
								// 200, 300 and 400 ms.
								if (pathRowValue != -1 && pathColumnValue != -1) {
									dragHighlight.setDrawable(cellSprites[tileValues.indexOf(selectedCell.getValue())]);
									dragHighlight.setVisible(true);
									// total is the full route length, including any position that
									// was skipped.
									scheduleMove(cell, count, path.size());
									count++;
								}
							}
							break;
						}
					}
					Logger.log(" ");
				}
			}
		} else {
			System.out.print("No Possible Path");
			if (Multiplayer_Playing.mHandler != null) {
				Message msgObj = new Message();
				msgObj.what = 115;
				Multiplayer_Playing.mHandler.sendMessage(msgObj);
			} else {
				Logger.log("  handler failed ==== >>>>>");
			}
			showBlockedPath();
		}
	}

	/**
	 * Briefly draws a line from the selected cell to the tapped cell.
	 */
	void showBlockedPath() {
		// Uses the same line and angle arithmetic as placeArrow, but between the centres of
		// selectedCell and tappedCell, with lineSprite in place of the arrow image.
		float arrowWidth = scaleDesign(20);

		int topXPosition = (int) (selectedCell.getX() + selectedCell.getWidth() / 2);
		int topYPosition = (int) (selectedCell.getY() + selectedCell.getHeight() / 2);

		int bottomXPosition = (int) (tappedCell.getX() + tappedCell.getWidth() / 2);
		int bottomYPosition = (int) (tappedCell.getY() + tappedCell.getHeight() / 2);

		Math.abs(topYPosition - bottomYPosition);

		float hypotenuse = (float) Math.sqrt(Math.pow(bottomXPosition - topXPosition, 2) + Math.pow(bottomYPosition - topYPosition, 2));
		lineSprite.setSize(arrowWidth, hypotenuse);
		lineSprite.setPosition(topXPosition - arrowWidth / 2, topYPosition);

		// The block marker is a 100 by 100 scaled square centred on the midpoint between the two
		// cells.
		blockSprite.setSize(scaleDesign(100), scaleDesign(100));
		blockSprite.setPosition((topXPosition + bottomXPosition) / 2.0f - scaleDesign(50), (topYPosition + bottomYPosition) / 2.0f - scaleDesign(50));
		blockSprite.setOrigin(blockSprite.getWidth() / 2, 0.0f);
		
		double angle = Math.toDegrees(Math.atan((float) (bottomYPosition - topYPosition) / (topXPosition - bottomXPosition)));
		angle = 90 - angle;

		if (topXPosition - bottomXPosition < 0) {
			angle = angle - 180;
		}
		lineSprite.setRotation((float) angle);
		lineSprite.setOrigin(lineSprite.getWidth() / 2, 0.0f);

		// render draws the line and marker while showLine is set; ClearFlagTimerTask is scheduled
		// half a second later.
		showLine = true;
		new RenderThreadTimer().schedule(new ClearFlagTimerTask(this), 500L);
	}

	/**
	 * Adds the cell and every connected cell of the same value to connectedCells.
	 */
	public void collectGroup(GameCell cell) {
		// Unlike checkMergeChain, the starting cell is always added first, so a lone cell gives
		// size 1 and three more matching linked cells are needed to reach 4; each other match is
		// then expanded depth-first by checkMergeChain.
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

	/**
	 * Linear, case-insensitive search over the 40 live cells, returning null when nothing matches;
	 * each blocked-slot rebuild calls it 80 times.
	 */
	GameCell findCell(String position) {
		for (GameCell cell : allCells) {
			if (cell.getName().equalsIgnoreCase(position)) {
				return cell;
			}
		}
		return null;
	}

	/**
	 * While a source is picked, an empty cell under the pointer gets dragCell centred over it and
	 * sets hoveringEmptyCell, so the release in touchUp targets it.
	 */
	@Override
	public boolean touchDragged(int cursorX, int cursorY, int pointer)
	{
		int row = 0, column = 0;

		if (userTurn && !awaitingSelection) {
			for (row = 0; row < gridRows; row++) {
				for (column = 0; column < gridColumns; column++) {
					if (cells[row][column].getX() <= cursorX
									&& cells[row][column].getY() <= screenHeight
									- cursorY
									&& cells[row][column].getWidth()
													+ cells[row][column].getX() >= cursorX
									&& cells[row][column].getHeight()
													+ cells[row][column].getY() >= screenHeight
									- cursorY
									&& cells[row][column].getValue() == 0) {
						dragging = false;
						hoveringEmptyCell = true;

						float cellX = cells[row][column].getX()
										+ cells[row][column].getWidth() / 2 - dragCell.getWidth() / 2;
						float cellY = cells[row][column].getY()
										+ cells[row][column].getHeight() / 2 - dragCell.getHeight() / 2;
						dragCell.setPosition(cellX, cellY);
						dragCell.setVisible(true);
					}
				}
			}
		}

		return true;
	}

	/**
	 * Walks a move between any two cells with DelayedTurnTask steps; it builds its own blocked
	 * list around startCell and returns false, scheduling nothing, when no route exists.
	 */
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

		ArrayList<int[]> path = PathFinder.findPath(0, 16, 5, startCell.getRow(), startCell.getColumn(), endCell.getRow(), endCell.getColumn(), blocked);
		Collections.reverse(path);

		boolean result;
		if (path.size() > 0) {
			int count = 0;
			for (int[] position : path) {
				int row = position[0];
				int column = position[1];
				for (int i = 0; i < 16; i++) {
					for (int j = 0; j < 5; j++) {
						if (row == i && column == j) {
							GameCell cell = findCell(row + "_" + column);
							if (cell != null) {
								pathRowValue = cell.getPathRow();
								pathColumnValue = cell.getPathColumn();
								if (pathRowValue != -1 && pathColumnValue != -1) {
									dragHighlight.setDrawable(cellSprites[tileValues.indexOf(startCell.getValue())]);
									dragHighlight.setVisible(true);
									scheduleMoveBetween(cell, count, path.size(), startCell, endCell);
									count++;
								}
							}
							break;
						}
					}
					Logger.log(" ~");
				}
			}
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Locks user input for the walk and runs step index after 100 times index ms on the shared
	 * stepTimer; scheduleMoveBetween does the same for DelayedTurnTask.
	 */
	public void scheduleMove(GameCell cell, int index, int total) {
		userTurn = false;
		stepTimer.schedule(new DelayedMoveTask(this, cell, index, total), (100 * index));
	}

	public void scheduleMoveBetween(final GameCell cell, final int index, final int total, GameCell startCell, GameCell endCell) {
		userTurn = false;
		stepTimer.schedule(new DelayedTurnTask(this, cell, index, total, startCell, endCell), (100 * index));
	}

	/**
	 * All tweens sit in one parallel block inside a sequence, so handler fires once, on COMPLETE,
	 * after every ghost has finished its half-second tween.
	 */
	private void playMoveAnimations(TweenCallback handler, ArrayList<MoveEntry> moves) {
		Timeline timeline = Timeline.createSequence();
		timeline.beginParallel();

		for (int i = 0; i < moves.size(); i++) {
			// Three target values in the order rotation, x, y, read by the accessor for tween type
			// 11194.
			Tween tween = Tween.to(moves.get(i).getTile(), 11194, 0.5f);
			tween.target(moves.get(i).getRotation(), moves.get(i).getX(), moves.get(i).getY());
			timeline.push(tween);
		}
		timeline.end();
		timeline.setCallback(handler);
		timeline.setCallbackTriggers(TweenCallback.COMPLETE);
		timeline.start(actionManager);
	}

	/**
	 * Adds every cell connected to the given one with the same value to connectedCells.
	 */
	public void checkMergeChain(GameCell cell) {
		// Depth-first: each of the six links with the same value that is not yet collected is
		// added and then expanded, and the contains check stops cycles from recursing forever;
		// this call never adds its own starting cell.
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

	/**
	 * Key and scroll events are reported as unhandled by returning false.
	 */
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

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	/**
	 * One ghost's tween target: the rotation value and the x and y it ends at.
	 */
	class MoveEntry {
		private GameCell tile;
		private float rotation, x, y;

		public MoveEntry(GameCell tile, float rotation, float x, float y) {
			this.tile = tile;
			this.rotation = rotation;
			this.x = x;
			this.y = y;
		}

		public GameCell getTile() {
			return tile;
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
	 * Base for tween callbacks that need to know the tile they act on.
	 */
	abstract class TileActionListener implements TweenCallback {
		private GameCell tile;

		public TileActionListener(GameCell tile) {
			this.tile = tile;
		}

		public GameCell getTile() {
			return tile;
		}
	}

	/**
	 * Pairs one group's ghost moves with the anchor they converge on, so the merge scans can start
	 * every group's animation after the scan ends.
	 */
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
