import processing.core.PApplet;

/**
 * Example sketch: draws a few lines, a filled triangle and an unfilled shape
 * between beginRaw(DXF, "output.dxf") and endRaw(), then exits.
 */
public class DXFExport extends PApplet {

	public void setup() {
		size(400, 400, P3D);
		// noLoop makes draw run once, so the file is written a single time.
		noLoop();
	}

	public void draw() {
		beginRaw(DXF, "output.dxf");
		line(20, 20, 380, 20);
		line(20, 20, 20, 380);
		fill(200);
		triangle(100, 100, 300, 100, 200, 300);
		noFill();
		beginShape();
		vertex(50, 350);
		vertex(150, 350);
		vertex(100, 250);
		endShape(CLOSE);
		// endRaw completes the file before exit ends the sketch.
		endRaw();
		exit();
	}

	public static void main(String[] args) {
		PApplet.main(new String[] { DXFExport.class.getName() });
	}
}
