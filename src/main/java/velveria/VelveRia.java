/*
 * Runs a 600x400 sketch in which the mouse draws short line segments and a ball then moves over
 * them. Each frame handles the four keys, draws the stored lines and the keys, records a new
 * segment while stopped, and moves and draws the ball while playing. lines and gravity are static
 * so that Ball can read them.
 */
package velveria;

import java.util.ArrayList;

import processing.core.PApplet;

public class VelveRia extends PApplet{

	static ArrayList<Line> lines;
	
	Key play;
	Key stop;
	Key removeAll;
	Key exit;
	
	Ball ball;
	
	static double gravity;
	
	boolean drawPlay;
	
	public void setup(){
		// Negative, so Ball's y -= gravity moves it down the screen.
		gravity = - 5;
		lines = new ArrayList<Line>();
		size(600,400);
		Key.contextKey = this;
		play = new Key(10,10,10,"p");
		stop = new Key(30,10,10,"s");
		removeAll = new Key(50,10,10,"c");
		exit = new Key(width-20,10,10,"e");
		ball = new Ball(10,10,10,10);
	}
	public void draw(){
		background(255);
		// Reads the state that drawKey set in the previous frame, since the keys are drawn further
		// below.
		if(play.getKeyPress()){
			drawPlay = true;
			System.out.println("нажата клавиша play");
			try{
				Thread.sleep(100);
			}catch(InterruptedException e){
				e.printStackTrace();
			}
		}
		if(stop.getKeyPress()){
			drawPlay = false;
			ball.reset();
			System.out.println("нажата клавиша stop");
			try{
				Thread.sleep(100);
			}catch(InterruptedException e){
				e.printStackTrace();
			}
		}
		if(removeAll.getKeyPress()){
			lines.clear();
			System.out.println("нажата клавиша removeAll");
			try{
				Thread.sleep(100);
			}catch(InterruptedException e){
				e.printStackTrace();
			}
		}
		if(exit.getKeyPress()){
			System.out.println("нажата клавиша exit");
			try{
				Thread.sleep(100);
			}catch(InterruptedException e){
				e.printStackTrace();
			}
			exit(0);
		}
		for(Line line: lines){
			line(line.x1,line.y1,line.x2,line.y2);
			
		}
		
		play.drawKey();
		stop.drawKey();
		removeAll.drawKey();
		exit.drawKey();
		
		if(!drawPlay){
		// Distances are measured to the top-left corners of the play and stop keys; a mouse jump
		// of 10 pixels or more between frames adds no segment.
		if (mousePressed && MyMath.dist(mouseX, mouseY, play.keyX, play.keyY) > play.keySize &&
				MyMath.dist(mouseX, mouseY, stop.keyX, stop.keyY) > stop.keySize &&
				MyMath.dist(mouseX, mouseY, pmouseX, pmouseY) < 10)
		{
			// Each segment joins the current and previous mouse positions.
			Line line = new Line(mouseX, mouseY, pmouseX, pmouseY);
			lines.add(line);
			System.out.println("добавляем в массив линии");
		}
		}
		if(drawPlay){
			ball.move();
			ellipse(ball.x,ball.y,ball.width,ball.height);
		}
	}
	
	  public static void main(String[] args)
	  {
	    PApplet.main(new String[] { VelveRia.class.getName() });
	  }
	  public void exit(int exit){
		  System.out.println("exit succes");
		  System.exit(exit);
	  }
}
