/*
 * Checks the DXF text that RawDXF writes by drawing through it and reading the file back line by
 * line. Before each test, make builds a fresh sketch and a RawDXF that targets an absolute path in
 * a temporary folder. The expected lists show the output as group-code and value pairs. They sit
 * between a SECTION/ENTITIES header and an ENDSEC/EOF footer.
 */
package processing.dxf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import processing.core.PApplet;
import processing.core.PConstants;

public class RawDXFTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	PApplet sketch;
	File file;
	RawDXF dxf;

	@Before
	public void make() {
		sketch = new PApplet();
		file = new File(folder.getRoot(), "output.dxf");
		// The cast relies on the DXF renderer constant producing a RawDXF. The path is absolute
		// because setPath refuses a relative one, as the last test shows.
		dxf = (RawDXF) sketch.createGraphics(100, 100, PConstants.DXF, file.getAbsolutePath());
	}

	/**
	 * Rereads the whole file on every call, so it reflects only what has been written so far.
	 */
	List<String> written() throws Exception {
		return Files.readAllLines(file.toPath());
	}

	/**
	 * Matches whole lines only, so a value that merely contains the entity name is not counted.
	 */
	int count(String entity) throws Exception {
		return Collections.frequency(written(), entity);
	}

	@Test
	public void sketchWritesLinesAndTrianglesThroughBeginRaw() throws Exception {
		// beginRaw mirrors the main renderer's shapes into the DXF file, so the sketch needs a P3D
		// renderer with its own draw bracket.
		sketch.g = sketch.createGraphics(100, 100, PConstants.P3D);
		sketch.g.beginDraw();
		sketch.beginRaw(PConstants.DXF, file.getAbsolutePath());
		sketch.line(10, 10, 90, 10);
		sketch.fill(200);
		sketch.triangle(10, 20, 90, 20, 50, 80);
		sketch.endRaw();
		sketch.g.endDraw();
		assertEquals(1, count("3DFACE"));
		// the line, and the triangle's three stroked edges
		assertEquals(4, count("LINE"));
		List<String> lines = written();
		// A final EOF line shows that endRaw completed the file.
		assertEquals("EOF", lines.get(lines.size() - 1));
	}

	@Test
	public void linesPairWritesOneLineOnCurrentLayerBetweenHeaderAndFooter() throws Exception {
		dxf.beginDraw();
		dxf.setLayer(3);
		dxf.beginShape(PConstants.LINES);
		dxf.vertex(1, 2, 3);
		dxf.vertex(4, 5, 6);
		dxf.endShape();
		dxf.endDraw();
		dxf.dispose();
		// Read as code then value: 8 is the layer (3 here), 10/20/30 is the first vertex and
		// 11/21/31 the second. Coordinates print as float text, so 1 becomes 1.0.
		assertEquals(Arrays.asList("0", "SECTION", "2", "ENTITIES",
				"0", "LINE", "8", "3",
				"10", "1.0", "20", "2.0", "30", "3.0",
				"11", "4.0", "21", "5.0", "31", "6.0",
				"0", "ENDSEC", "0", "EOF"), written());
	}

	@Test
	public void trianglesWriteFaceWithFourthCornerShifted() throws Exception {
		dxf.beginDraw();
		dxf.beginShape(PConstants.TRIANGLES);
		dxf.vertex(1, 2, 3);
		dxf.vertex(4, 5, 6);
		dxf.vertex(7, 8, 9);
		dxf.endShape();
		dxf.dispose();
		List<String> lines = written();
		// The sublist spans 26 lines: 2 for the layer and 24 for four corners, each with three
		// axes as code and value.
		int face = lines.indexOf("3DFACE");
		// Layer is 0 because setLayer was not called. Building the fourth corner with
		// String.valueOf of a float sum makes the expected text match float formatting, as in 7 +
		// 0.0001f.
		assertEquals(Arrays.asList("8", "0",
				"10", "1.0", "20", "2.0", "30", "3.0",
				"11", "4.0", "21", "5.0", "31", "6.0",
				"12", "7.0", "22", "8.0", "32", "9.0",
				"13", String.valueOf(7 + 0.0001f), "23", String.valueOf(8 + 0.0001f),
				"33", String.valueOf(9 + 0.0001f)),
				lines.subList(face + 1, face + 27));
	}

	@Test
	public void unfilledPolygonWritesLinePerEdgeAndClosesOnCLOSE() throws Exception {
		dxf.beginDraw();
		dxf.noFill();
		// The same three-vertex outline is drawn twice, first OPEN and then CLOSE.
		for (int mode : new int[] { PConstants.OPEN, PConstants.CLOSE }) {
			dxf.beginShape(PConstants.POLYGON);
			dxf.vertex(0, 0);
			dxf.vertex(10, 0);
			dxf.vertex(10, 10);
			dxf.endShape(mode);
		}
		dxf.dispose();
		// OPEN gives two edges for three vertices, and CLOSE adds the edge back to the first.
		assertEquals(2 + 3, count("LINE"));
		List<String> lines = written();
		// The last LINE is the closing edge. An offset of 3 skips the 8 code and its layer value,
		// and 12 lines run from (10, 10, 0) back to (0, 0, 0), with z written as 0 for 2D
		// vertices.
		int last = lines.lastIndexOf("LINE");
		assertEquals(Arrays.asList("10", "10.0", "20", "10.0", "30", "0.0",
				"11", "0.0", "21", "0.0", "31", "0.0"),
				lines.subList(last + 3, last + 15));
	}

	@Test
	public void refusesRelativePathOtherShapesAndFilledPolygon() {
		// POLYGON throws once fill is on, while the previous test drew it after noFill.
		assertThrows(RuntimeException.class, () -> dxf.setPath("output.dxf"));
		assertThrows(RuntimeException.class, () -> dxf.beginShape(PConstants.POINTS));
		dxf.fill(255);
		assertThrows(RuntimeException.class, () -> dxf.beginShape(PConstants.POLYGON));
	}
}
