/*
 * Stores one segment's two integer endpoints, set by the constructor.
 */
package velveria;

public class Line{
	int x1;
	int y1;
	int x2;
	int y2;
	
	public Line(int pX1, int pY1, int pX2, int pY2){
		x1 = pX1;
		y1 = pY1;
		x2 = pX2;
		y2 = pY2;
	}
}
