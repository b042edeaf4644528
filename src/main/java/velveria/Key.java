/*
 * Draws a square on-screen button through the shared sketch in contextKey and tracks whether it is
 * held. Each drawKey call repaints it, tests the mouse against its center and sets keyPress, which
 * getKeyPress returns until the next drawKey.
 */
package velveria;

import java.awt.Cursor;

public class Key
{
	int keyX;
	int keyY;
	int keySize;
	String text;
	private boolean keyPress;
	boolean textEnter;

	/**
	 * Must be set before any drawKey call. VelveRia.setup assigns it first.
	 */
	static VelveRia contextKey; // экземпляр класса VelveRia

	public Key(int pKeyX, int pKeyY, int pKeySize)
	{
		keyX = pKeyX;
		keyY = pKeyY;
		keySize = pKeySize;
		keyPress = false;
		textEnter = false;

	}

	public Key(int pKeyX, int pKeyY, int pKeySize, String pText)
	{
		keyX = pKeyX;
		keyY = pKeyY;
		keySize = pKeySize;
		keyPress = false;
		text = pText;
		textEnter = true;
	}

	public boolean getKeyPress()
	{
		return keyPress;
	}

	public void drawKey()
	{
		// Keys built without a label draw an empty string.
		if (!textEnter)
		{
			text = "";
		}
		contextKey.fill(0);
		contextKey.stroke(0);
		contextKey.rect(keyX, keyY, keySize, keySize);
		contextKey.fill(33, 140, 33);
		contextKey.text(text, keyX + 2, keyY + keySize / 2 + 2);

		// The mouse is measured to the integer center and compared with the full side, so the hit
		// zone is a circle wider than the square: a 10-pixel key at (10,10) has center (15,15),
		// and a mouse at (22,15), distance 7, counts.
		int dist = dist(contextKey.mouseX, keyX + keySize / 2, contextKey.mouseY, keyY + keySize / 2);
		// если дистанция в середине нашей клавиши

		if (dist < keySize)
		{
			contextKey.setCursor(new Cursor(Cursor.HAND_CURSOR));

			if (contextKey.mousePressed)
			{
				keyPress = true;
			}
			else
			{
				keyPress = false;
				contextKey.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		}
		else
		{
			keyPress = false;
		}
		if (keyPress)
		{
			contextKey.fill(255);
			contextKey.stroke(0);
			contextKey.rect(keyX, keyY, keySize, keySize);
			contextKey.fill(33, 140, 33);
			contextKey.text(text, keyX + 2, keyY + keySize / 2 + 2);

		}
	}
	private int dist(int x1, int x2, int y1, int y2)
	{
		return (int) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
	}
}
