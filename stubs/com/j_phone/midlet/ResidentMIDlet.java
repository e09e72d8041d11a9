// Stand-in for the handset: it calls the started MIDlet back for each line of standard input.
package com.j_phone.midlet;

import java.util.Scanner;
import java.util.concurrent.locks.LockSupport;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public abstract class ResidentMIDlet extends MIDlet implements Runnable {
    private final Display display = Display.getDisplay(this);

    protected ResidentMIDlet() {
        Thread handset = new Thread(this);
        handset.setDaemon(true);
        handset.start();
    }

    public void run() {
        while (display.getCurrent() == null) LockSupport.parkNanos(100000000);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] a = in.nextLine().split(" ");
            try {
                if (a[0].equals("ring")) ring(a[1], a[2]);
                else if (a[0].equals("ignored")) ignored();
                else if (a[0].equals("received")) received(a[1], a[2], Integer.parseInt(a[3]));
                else if (a[0].equals("notice")) notice(a[1]);
                else if (a[0].equals("ringStarted")) ringStarted();
                else if (a[0].equals("ringStopped")) ringStopped();
                else throw new IllegalArgumentException();
            } catch (RuntimeException e) {
                System.err.println("bad event: " + String.join(" ", a));
            }
        }
    }

    public abstract void ring(String from, String to);
    public abstract void ignored();
    public abstract void received(String header, String value, int count);
    public abstract void notice(String msg);
    public abstract void ringStarted();
    public abstract void ringStopped();
}
