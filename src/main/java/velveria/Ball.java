/*
 * Moves a ball each frame against the shared list of drawn lines: a fading upward push and a
 * clamped sideways inertia apply for each line with an endpoint near the ball, and gravity applies
 * on every call.
 */
package velveria;

public class Ball{
	int x;
	int y;
	int width;
	int height;
	
	int ungravity;
	int ratio;
	int inertia;
	int resistance;
	
	boolean cantact;
	
	
	public Ball(int pX, int pY, int pWidth, int pHeight){
		x = pX;
		y = pY;
		width = pWidth;
		height = pHeight;
		ungravity = 0;
		ratio = 25;
		inertia = 0;
		
		cantact = false;
		resistance = 1;
		
		
	}
	void move(){
			
			if(ratio > 0){
				ratio --;
			}
			
			for(Line line: VelveRia.lines){
				
			
			int a = MyMath.dist(x,y,line.x1,line.y1);
			int b = MyMath.dist(x,y,line.x2,line.y2);
			
		
				// Only the two endpoints are measured against the ball's width and height.
				if(a<width || a < height || b < width || b < height){
				
					if(line.y1 > line.y2){
						if(inertia < 5){
							inertia ++;
						}
					}else if(line.y1 == line.y2){
						if(x > 0){
							x -=resistance;
						}else{
							x+=resistance;
						}
						y+=VelveRia.gravity;
					}else if(line.y1 < line.y2){
						if(inertia>-5){
							inertia --;
						}
					}
					
					System.out.println(inertia);
						x+= inertia;
						y-= ratio;
				}
				
				
					
				}
			
			
			// With gravity at -5 this adds 5 to y. On the first call, a contact with one sloped
			// line pushes up by ratio 24, for a net rise of 19.
			y-= VelveRia.gravity;
			
	}
	
	public void reset(){
		x = 10;
		y = 10;
		width = 10;
		height = 10;
		cantact = false;
		ratio = 25;
		inertia = 0;
	}
}
