package privivia.com.kuranishqip.old;

/**
 * Converts between playback times in milliseconds, seek-bar percentages from 0 to 100, and "m:ss"
 * or "h:m:ss" text.
 */
public class Utilities {

    public String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";

        // Example: 3,725,000 ms gives hours 1, minutes 2 and seconds 5, which formats as "1:2:05";
        // only the seconds get a leading zero.
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        if (hours > 0) {
            finalTimerString = hours + ":";
        }

        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        finalTimerString = finalTimerString + minutes + ":" + secondsString;
        return finalTimerString;
    }

    public static int getProgressPercentage(long currentDuration, long totalDuration) {
        Double percentage = (double) 0;

        // Both durations are cut to whole seconds first, so 30,500 of 120,000 ms becomes 30/120,
        // giving 25.
        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);

        
        percentage = (((double) currentSeconds) / totalSeconds) * 100;

        return percentage.intValue();
    }


    public static int progressToTimer(int progress, int totalDuration) {
        int currentDuration = 0;
        totalDuration = totalDuration / 1000;
        // Reverses the percentage: progress 25 over 120,500 ms uses 120 whole seconds, which gives
        // 30 and then 30,000 ms.
        currentDuration = (int) ((((double) progress) / 100) * totalDuration);

        
        return currentDuration * 1000;
    }

}
