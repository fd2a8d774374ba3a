/*
 * Shows a fixed-size window that counts down to a deadline in days, hours, minutes and seconds.
 * The constructor works out the deadline, adds a panel that paints the time left, shows the frame
 * and then starts a timer thread. About once a second that thread refreshes the shared now field
 * and asks for a repaint. Painting runs on the Swing event thread and reads the value the timer
 * thread last wrote.
 */
package count;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Calendar;

import javax.swing.JFrame;
import javax.swing.JPanel;

//倒數計時程式(2)
public class Counter4E extends JFrame
{
  private long deadline;
  private volatile long now = System.currentTimeMillis();  //set before the window shows; read while painting

  public Counter4E()
  {
     //1.設定限定日期的毫秒
     Calendar cal = Calendar.getInstance();
     cal.set(2006, 10, 30);               //月份 0 表示一月
     // Calendar.set(year, month, day) leaves the hour, minute and second fields as they were, so
     // the deadline keeps the clock time at which the window was built.
     deadline  = cal.getTimeInMillis();

     //2.自訂繪圖
     add(
       new JPanel()
       {
         public void paint(Graphics g)
         {
           g.setColor(Color.black);
           g.fillRect(-10, -10, 300, 300);   //畫一個全黑背景
           g.setColor(Color.red);

           //剩下的毫秒，用區域變數以免重畫時改到現在時間
           long left = (deadline - now);

           long unitMillis = 24*3600*1000; //求剩下的天數
           // Each unit is divided out and then subtracted, so 90,061,000 ms left gives 1 day, 1
           // hour, 1 minute and 1 second. Once the deadline has passed, left is negative and the
           // counts show as negative.
           long count      = left / unitMillis;
           g.drawString("Days:"+count, 40, 30);
           left -= (count * unitMillis);     //扣除天數的毫秒

           unitMillis = unitMillis/24; //求剩下的小時
           count = left / unitMillis;
           g.drawString("Hours:"+count, 40, 80);
           left -= (count * unitMillis);     //扣除天數和小時的毫秒

           unitMillis = unitMillis/60; //求剩下的分鐘
           count = left / unitMillis;
           g.drawString("Minutes:"+count, 40, 130);
           left -= (count * unitMillis);     //扣除天數、小時和分鐘的毫秒

           unitMillis = unitMillis/60; //求剩下的秒數
           count = left / unitMillis;
           g.drawString("Seconds:"+count, 40, 180);
         }
       }
     );

     //3.視窗基本設定 ---------
     this.setTitle("4E Countdown");
     this.setDefaultCloseOperation(EXIT_ON_CLOSE);   //點右上方的 "x" 時可以關 JDK
     this.pack();                        //讓 JFrame 的大小合身
     this.setSize(250, 250);
     this.setVisible(true);
     this.setResizable(false);
     //----------------------
    
     this.execPaintThread();   //上述PANLE出來後，執行重複計時

     updateTime();  //取得現在時間，以便算時間差
  }
  
  //更新現在的時間
  public void updateTime(){
     now = System.currentTimeMillis();
  }

  //每秒計時一次
  public void execPaintThread()
  {
     Thread t =
     new Thread()
     {
       public void run()
       {
         while(true)
         {
           updateTime();  //更新現在的時間

           repaint();     //重畫

           // If the sleep is interrupted, the stack trace is printed and the whole program ends.
           try{ sleep(1000); }catch(Exception ex){ ex.printStackTrace(); System.exit(1); }
         }
       }
     };
     
     // A non-daemon thread keeps the JVM running after main returns.
     t.setDaemon(false);
     t.start();
  }

  public static void main(String args[])
  {
    new Counter4E();
  }
}
