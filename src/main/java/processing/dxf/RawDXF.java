/*
 * Writes geometry sent to a 3D renderer as DXF text to a file instead of drawing it. setPath must
 * name an absolute file before beginDraw. The first beginDraw opens the writer and writes the
 * section header. Vertex calls buffer points in the inherited vertices array and emit a LINE or
 * 3DFACE entity as soon as a segment or triangle is complete. dispose closes the section and the
 * file, and each entity carries the layer set by setLayer at the moment it is written.
 */
package processing.dxf;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import processing.core.PGraphics3D;

/**
 * Export lines and triangles as a .dxf from inside of a beginRaw() block.
 */
public class RawDXF  extends PGraphics3D {
	File file;
	/**
	 * Null until the first beginDraw and again after dispose; being non-null is what keeps the
	 * header from being written twice.
	 */
	PrintWriter writer;
	int currentLayer;

	public void setPath(String path) {
		this.path = path;
		if (path != null) {
			file = new File(path);
			// A relative path leaves file null, so the check below throws.
			if (!file.isAbsolute()) {
				file = null;
			}
		}
		if (file == null) {
			throw new RuntimeException("PGraphicsPDF requires an " +
					"absolute path for the location of the output file.");
		}
	}
	@Override
	protected void allocate() {
		setLayer(0);
	}
	public void dispose() {
		// Needs a prior beginDraw, since writer is used without a null check.
		writeFooter();
		writer.flush();
		writer.close();
		writer = null;
	}
	@Override
	public boolean displayable() {
		return false;
	}

	public void beginDraw() {
		// Later frames reuse the open writer, so all frames append to one ENTITIES section.
		if (writer == null) {
			try {
				writer = new PrintWriter(new FileWriter(file));
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			writeHeader();
		}
	}
	public void endDraw() {
		// Only flushes; the footer is written by dispose.
		writer.flush();
	}

	public void setLayer(int currentLayer) {
		this.currentLayer = currentLayer;
	}
	private void writeHeader() {
		writer.println("0");
		writer.println("SECTION");
		writer.println("2");
		writer.println("ENTITIES");
	}
	private void writeFooter() {
		writer.println("0");
		writer.println("ENDSEC");
		writer.println("0");
		writer.println("EOF");
	}
	/**
	 * Emits one DXF group: the code line, then the value as Float.toString text.
	 */
	public void write(String label, float v) {
		writer.println(label);
		writer.println(v);
	}
	public void println(String what) {
		writer.println(what);
	}
	protected void writeLine(int i1, int i2) {
		writer.println("0");
		writer.println("LINE");
		// Group code 8 precedes the layer name, which here is the layer number as decimal text.
		writer.println("8");
		writer.println(String.valueOf(currentLayer));

		// Codes 10/20/30 give the start point and 11/21/31 the end point, read from the buffered
		// vertex slots.
		write("10", vertices[i1][0]);
		write("20", vertices[i1][1]);
		write("30", vertices[i1][2]);

		write("11", vertices[i2][0]);
		write("21", vertices[i2][1]);
		write("31", vertices[i2][2]);
	}
	protected void writeTriangle() {
		writer.println("0");
		writer.println("3DFACE");
		writer.println("8");
		writer.println(String.valueOf(currentLayer));

		write("10", vertices[0][0]);
		write("20", vertices[0][1]);
		write("30", vertices[0][2]);

		write("11", vertices[1][0]);
		write("21", vertices[1][1]);
		write("31", vertices[1][2]);

		write("12", vertices[2][0]);
		write("22", vertices[2][1]);
		write("32", vertices[2][2]);

		// a 3DFACE has four corners; the 4th is the 3rd vertex
		// shifted by 0.0001 so that the face is written as a triangle
		write("13", vertices[2][0] + 0.0001f);
		write("23", vertices[2][1] + 0.0001f);
		write("33", vertices[2][2] + 0.0001f);

		// Starts the next triangle at slot 0, so vertices 3, 4 and 5 of a TRIANGLES shape form the
		// second face.
		vertexCount = 0;
	}
	@Override
	public void beginShape(int kind) {
		shape = kind;
		if (shape != LINES &&
				shape != TRIANGLES &&
				shape != POLYGON) {
			throw new RuntimeException("RawDXF can only be used with " +
					"beginRaw(), because it only supports " +
					"lines and triangles");
		}
		if (shape == POLYGON && fill) {
			throw new RuntimeException("RawDXF only supports " +
					"non-filled shapes.");
		}
		vertexCount = 0;
	}
	public void vertex(float x, float y) {
		vertex(x, y, 0);
	}
	public void vertex(float x, float y, float z) {
		// Fills the slot at vertexCount; color and texture fields are written only when fill,
		// stroke or a texture is active, and otherwise keep earlier values.
		float[] vertex = vertices[vertexCount];
		vertex[X] = x;
		vertex[Y] = y;
		vertex[Z] = z;

		if (fill) {
			vertex[R] = fillR;
			vertex[G] = fillG;
			vertex[B] = fillB;
			vertex[A] = fillA;
		}

		if (stroke) {
			vertex[SR] = strokeR;
			vertex[SG] = strokeG;
			vertex[SB] = strokeB;
			vertex[SA] = strokeA;
			vertex[SW] = strokeWeight;
		}

		if (textureImage != null) {
			vertex[U] = textureU;
			vertex[V] = textureV;
		}
		vertexCount++;
		// LINES emits after every second vertex, while POLYGON only accumulates until endShape.
		if (shape == LINES && vertexCount == 2) {
			writeLine(0, 1);
			vertexCount = 0;

		} else if (shape == TRIANGLES && vertexCount == 3) {
			writeTriangle();

		}
	}
	/**
	 * Writes the outline of a polygon shape as a series of lines.
	 */
	public void endShape(int mode) {
		if (shape == POLYGON) {
			for (int i = 0; i < vertexCount-1; i++) {
				writeLine(i, i+1);
			}
			// close the outline back to the first vertex
			if (mode == CLOSE) {
				writeLine(vertexCount-1, 0);
			}
		}
	}
}
