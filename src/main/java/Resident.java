/*
 * A resident MIDlet that shows two status lines on a full-screen canvas. Event callbacks set one
 * of two message fields and request a repaint, and the canvas reads those fields from its owner
 * each time it paints.
 */
import com.j_phone.midlet.ResidentMIDlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public class Resident extends ResidentMIDlet {
    private MessageCanvas canvas;
    /**
     * Set by ring, ignored, received and notice, while res_mess is set only by ringStarted and
     * ringStopped; both show the placeholder until such a callback runs.
     */
    private String sys_mess = "-----";
    private String res_mess = "-----";

    @Override
    public void startApp() {
        // Every callback calls canvas.repaint(), so one arriving before startApp would hit a null
        // canvas.
        canvas = new MessageCanvas(this);
        Display.getDisplay(this).setCurrent(canvas);
        canvas.repaint();
    }

    //ポーズ
    @Override
    public void pauseApp() {

    }

    //ミドレット停止
    @Override
    public void destroyApp(boolean uncon) {

    }

    //着信開始通知
    @Override
    public void ring(String from, String to) {
        sys_mess = "\u97f3\u58f0\u7740\u4fe1";
        canvas.repaint();
    }

    //着信終了通知
    public void ignored() {
        sys_mess = "\u97f3\u58f0\u7740\u4fe1\u7d42\u4e86";
        canvas.repaint();
    }

    //メール受信
    public void received(String header, String value, int count) {
        sys_mess = "\u30e1\u30fc\u30eb\u53d7\u4fe1";
        canvas.repaint();
    }

    //通知
    public void notice(String msg) {
        sys_mess = "\u30a2\u30e9\u30fc\u30e0\u767a\u751f";
        canvas.repaint();
    }

    //着信期動作開始        
    public void ringStarted() {
        res_mess = "\u7740\u4fe1\u30b9\u30bf\u30fc\u30c8";
        canvas.repaint();
    }

    //着信停止動作終了
    public void ringStopped() {
        res_mess = "\u7740\u4fe1\u30b9\u30c8\u30c3\u30d7";
        canvas.repaint();
    }

    private void log(String message) {
        //this is just a convenience routine for getting output to the console
        System.out.println(message);
    }

    //受信メッセージを表示するだけのキャンバスクラス(ただのラベルみたいなもの)
    private static class MessageCanvas extends Canvas {
        private final Resident owner;
        private int WI,HE;

        public MessageCanvas(Resident owner) {
            this.owner = owner;
            // Size is read once here, and paint uses these cached values.
            WI = getWidth();
            HE = getHeight();
        }

        //メッセージを画面中央に描画
        public void paint(Graphics g) {
            g.setColor(0xffffff);
            g.fillRect(0, 0, WI, HE);
            g.setColor(0);
            // Both lines are horizontally centred; the first has its top at mid-height and the
            // second sits 12 pixels lower.
            g.drawString(owner.sys_mess, WI/2, HE/2, Graphics.HCENTER|Graphics.TOP);
            g.drawString(owner.res_mess, WI/2, HE/2+12, Graphics.HCENTER|Graphics.TOP);
        }
    }
}
