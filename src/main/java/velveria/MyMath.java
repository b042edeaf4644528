/*
 * Integer and floating-point geometry helpers plus a frame counter. Segment intersection combines
 * crossPointX and crossPointY with bounding-box checks, angleSides feeds dist results into a
 * series arcsine via marccos, and getFPS keeps its counts in static fields shared by all callers.
 */
package velveria;

public class MyMath{
	
	static long FPS;
	static long FPS_Count;
	static long FPS_Start;

	public static int dist(int x1, int y1, int x2, int y2)
	{
		
		
		// Truncates toward zero: (0,0)-(3,4) gives 5, and (0,0)-(1,1) gives 1.
		return (int)Math.sqrt((x1-x2)*(x1-x2)+(y1-y2)*(y1-y2));
	}
	
	public boolean pointCross(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4){
		try{
		int x = crossPointX(x1,y1,x2,y2,x3,y3,x4,y4);
		int y = crossPointY(x1,y1,x2,y2,x3,y3,x4,y4);
		// The crossing counts only inside both segments' bounding boxes; parallel lines make the
		// divisor zero, and that exception becomes false.
		if((Math.min(x1,x2) > x || Math.max(x1,x2) < x || Math.min(x3,x4) > x || Math.max(x3,x4) < x) || (Math.min(y1,y2) > y || Math.max(y1,y2) < y || Math.min(y3,y4) > y || Math.max(y3,y4) < y)){
			return false;
		    }
		}catch(ArithmeticException e){
			e.printStackTrace();
			System.out.println("деление на ноль!");
		return false;
		}
		return true;
  }
	
	public boolean paralels(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4){
		int k1 = (x2-x1)*(y4-y3);
		int k2 = (x4-x3)*(y2-y1);
		if(k1 == k2){
			return true;
		}
		return false;
	}
	
	public  int crossPointX(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4){
		// Crossing of the infinite lines, with integer division: (0,0)-(4,4) and (0,4)-(4,0) give
		// 64/32 = 2.
		return ((x1*y2 - x2*y1)*(x4-x3) - (x3*y4 - x4*y3)*(x2-x1))/(-(y1-y2)*(x4-x3) + (y3-y4)*(x2-x1));
	}
	
	public int crossPointY(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4){
		// With x and y swapped, the crossing's x is this crossing's y.
		return crossPointX(y1,x1,y2,x2,y3,x3,y4,x4);
	}
	
	public int angleSides(int xA, int yA, int xB, int yB, int xC, int yC){
		int c = dist(xA,yA,xB,yB);
		int a = dist(xB,yB,xC,yC);
		int b = dist(xC,yC,xA,yA);
		// Law of cosines for the angle at B; the radians are cast to int, so the result is 0 to 3.
		double cosB = (c*c+a*a-b*b)/(2.0*a*c);
		return (int) marccos(cosB);
		
	}
	
	double marcsin(double value) {
			
			double x = value;
			
			// если меньше нуля - забацали модуль.
			
	        if (value < 0)
	            x = -value;
	 
	        double y = x;  // первое приближение
	        int n = 1;
	        double sn = x;
	 
	        // sn carries the running product of (2n+1)/(2n) times x squared, and dividing it by
	        // (2n+1) squared gives each arcsine term; at |value| of 1 or more the input is
	        // returned unchanged.
	        while (x < 1 && sn > 1e-16) {
	            sn = sn * (2 + 1.0 / n) * 0.5 * x * x;
	            y += sn / (2 * n + 1) / (2 * n + 1);
	            n++;
	            System.out.println(sn + " " + y + " " + n);
	        }
	 
	        if (value < 0)
	            y = -y;
	 
	        return (y);
	 
	    }
	 double marccos(double value) {
	        return (Math.PI / 2 - marcsin(value)); 
	    }

	
	
	  public int pointOfContactX(int x, int y, int radius, int x1, int y1, int x2, int y2){
		
		  try{
		
		x = x1 - (y - y1*(x2-x1))/(y2-y1);
		
		return x;
		  }catch(Exception e){
			  return 0;
		  }
	  }
	  public int pointOfContactY(int x, int y, int radius, int x1, int y1, int x2, int y2){
		
		 if(pointOfContactX(x,y,radius,x1,y1,x2,y2) != 0){
		y = (int) Math.sqrt(radius - pointOfContactX(x,y,radius,x1,y1,x2,y2)*pointOfContactX(x,y,radius,x1,y1,x2,y2));
		
		return y;
		 }
		return 0;
	  }
	  
	  
	  public static String getFPS() {
		    FPS_Count++;
		    if (FPS_Start == 0) {
		      FPS_Start = System.currentTimeMillis();
		    }
		    // After a full second, the calls counted in that second become the reported value and
		    // counting restarts; before that, the previous value, initially 0, is returned.
		    if ((System.currentTimeMillis() - FPS_Start) >= 1000) {
		      FPS = FPS_Count;
		      FPS_Count = 0;
		      FPS_Start = System.currentTimeMillis();
		    }
		    return Long.toString(FPS);
		  }
}
