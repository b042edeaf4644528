/*
 * Drives a VelveRia sketch frame by frame without a window. Each test sets the mouse fields, calls
 * draw, then checks the stroke list, the play flag and the ball. A pressed frame adds a Line from
 * the current mouse point to the previous one. A key is pressed with a pressed frame followed by a
 * released frame over its centre. The stroke list is static, so it belongs to the class rather
 * than to any one game.
 */
package velveria;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import processing.core.PConstants;

public class VelveRiaTest
{
	VelveRia game;

	@Before
	public void start()
	{
		game = new VelveRia();
		// An offscreen JAVA2D renderer lets setup and draw run with no window open.
		game.g = game.createGraphics(600, 400, PConstants.JAVA2D);
		game.setup();
	}

	/**
	 * Sets the current and previous pointer, as one frame of the sketch sees them, before running
	 * draw once.
	 */
	void frame(int x, int y, int px, int py, boolean pressed)
	{
		game.mouseX = x;
		game.mouseY = y;
		game.pmouseX = px;
		game.pmouseY = py;
		game.mousePressed = pressed;
		game.draw();
	}

	// A key's press shows in the frame after the one that saw the mouse on it.
	void press(Key key)
	{
		// The key's centre is found from its top-left corner and its size.
		int x = key.keyX + key.keySize / 2;
		int y = key.keyY + key.keySize / 2;
		frame(x, y, x, y, true);
		frame(x, y, x, y, false);
	}

	@Test
	public void dragAddsLineFromCurrentToPreviousPoint()
	{
		// The pointer moves from (195, 200) to (200, 205) with the button down.
		frame(200, 205, 195, 200, true);
		assertEquals(1, VelveRia.lines.size());
		Line line = VelveRia.lines.get(0);
		assertEquals(200, line.x1);
		assertEquals(205, line.y1);
		assertEquals(195, line.x2);
		assertEquals(200, line.y2);
	}

	@Test
	public void jumpKeyPressAndDragWhilePlayingAddNoLine()
	{
		// This pressed frame moves 10 pixels in one step, unlike the 5-pixel step above.
		frame(200, 200, 190, 200, true);
		press(game.stop);
		press(game.play);
		assertTrue(game.drawPlay);
		frame(200, 205, 195, 200, true);
		assertEquals(0, VelveRia.lines.size());
	}

	@Test
	public void playDropsBallFiveAFrame()
	{
		press(game.play);
		assertTrue(game.drawPlay);
		// From its start at (10, 10), the ball has already fallen 5 within the press's two frames.
		assertEquals(15, game.ball.y);
		frame(300, 300, 300, 300, false);
		assertEquals(10, game.ball.x);
		assertEquals(20, game.ball.y);
	}

	// The stroke's end (6, 22) is out of the p key's reach and of the ball's at (10, 10), and
	// within 10 of the ball once it has fallen to (10, 15). That frame ratio is 23: y = 15 - 23 + 5.
	int[] ballAfterTouching(int x, int y, int px, int py)
	{
		frame(x, y, px, py, true);
		press(game.play);
		frame(300, 300, 300, 300, false);
		return new int[] { game.ball.x, game.ball.y, game.ball.inertia };
	}

	@Test
	public void strokeUnderBallPushesItUpAndAlongItsSlope()
	{
		// falling to the right, flat, rising
		assertArrayEquals(new int[] { 11, -3, 1 }, ballAfterTouching(6, 22, 0, 20));
		start();
		// For the flat stroke, y is 15 - 23 = -8, without the 5 that the sloped cases add.
		assertArrayEquals(new int[] { 9, -8, 0 }, ballAfterTouching(6, 22, 0, 22));
		start();
		assertArrayEquals(new int[] { 9, -3, -1 }, ballAfterTouching(6, 22, 0, 24));
	}

	@Test
	public void stopEndsPlayAndResetsBall()
	{
		press(game.play);
		frame(300, 300, 300, 300, false);
		press(game.stop);
		assertFalse(game.drawPlay);
		assertEquals(10, game.ball.x);
		assertEquals(10, game.ball.y);
	}

	@Test
	public void clearRemovesEveryStroke()
	{
		frame(200, 205, 195, 200, true);
		frame(300, 305, 295, 300, true);
		// One press of the clear key removes both strokes.
		press(game.removeAll);
		assertEquals(0, VelveRia.lines.size());
	}

	@Test
	public void keyIsPressedOnlyWhileMousePressedWithinReach()
	{
		game.mousePressed = true;
		// Offsets are measured from (15, 15): 9 to the right is within reach, 10 is not, and an
		// unpressed mouse on the point presses nothing.
		game.mouseX = 15 + 9;
		game.mouseY = 15;
		// drawKey updates the pressed state, so it is called again after each change.
		game.play.drawKey();
		assertTrue(game.play.getKeyPress());
		game.mouseX = 15 + 10;
		game.play.drawKey();
		assertFalse(game.play.getKeyPress());
		game.mouseX = 15;
		game.mousePressed = false;
		game.play.drawKey();
		assertFalse(game.play.getKeyPress());
	}
}
