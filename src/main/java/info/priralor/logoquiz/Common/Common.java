/*
 * Holds game-wide static state and constants shared by the arcade screen and both grid adapters.
 * The answer arrays and flags are plain static fields with no locking, so whoever starts a round
 * must size user_submit_answer, filled and selected_suggestions before the adapters index into
 * them. Also provides a Levenshtein edit distance for comparing two strings.
 */
package info.priralor.logoquiz.Common;

import info.priralor.logoquiz.R;

public class Common {
    /**
     * Per-mode numbers; MODE lists the matching difficulty names.
     */
    public static final int EASY_MODE_NUM = 30;
    public static final int MEDIUM_MODE_NUM = 50;
    public static final int HARD_MODE_NUM = 100;
    public static final int HARDEST_MODE_NUM = 200;
    public static int count = 1;
    /**
     * One char per answer slot; a space marks an empty slot, which GridViewSuggestAdapter relies
     * on to detect a complete answer.
     */
    public static char[] user_submit_answer;
    public static int solved = 0;

    /**
     * Parallel to user_submit_answer: true where a slot holds a picked letter.
     */
    public static boolean[] filled;
    /**
     * Parallel to the suggestion list: true where that tile has been used and is hidden.
     */
    public static boolean[] selected_suggestions;
    /**
     * Single-letter strings running from "a" to "v", 22 entries.
     */
    public static String alphabet_character[] = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q",
            "r", "s", "t", "u", "v"};
    // all the pics of logos
    public static int[] imgList = {R.drawable.adidas, R.drawable.adobe, R.drawable.alfaromeo,
            R.drawable.amazon, R.drawable.android, R.drawable.apple,
            R.drawable.appstore, R.drawable.audi, R.drawable.beats,
            R.drawable.bic, R.drawable.bluetooth, R.drawable.bmw,
            R.drawable.burgerking, R.drawable.cadillac, R.drawable.chanel,
            R.drawable.chevrolet, R.drawable.cisco, R.drawable.citroen,
            R.drawable.cocacola, R.drawable.dccomics, R.drawable.dell,
            R.drawable.dove, R.drawable.dropbox, R.drawable.ea, R.drawable.facebook,
            R.drawable.fanta, R.drawable.ferrari, R.drawable.fiat, R.drawable.ford,
            R.drawable.google, R.drawable.honda, R.drawable.hp, R.drawable.hyundai,
            R.drawable.infiniti, R.drawable.instagram, R.drawable.jaguar,
            R.drawable.jeep, R.drawable.kia, R.drawable.lancia, R.drawable.landrover,
            R.drawable.lexus, R.drawable.lg, R.drawable.macintosh,
            R.drawable.mastercard, R.drawable.mazda, R.drawable.mcdonalds,
            R.drawable.mercedes, R.drawable.mg, R.drawable.microsoft,
            R.drawable.mini, R.drawable.mitsubishi, R.drawable.nba,
            R.drawable.nike, R.drawable.nissan, R.drawable.opel,
            R.drawable.paramount, R.drawable.paypal, R.drawable.pepsi,
            R.drawable.peugeot, R.drawable.pinterest, R.drawable.pizzahut,
            R.drawable.playboy, R.drawable.playstation, R.drawable.pokemon,
            R.drawable.porsche, R.drawable.pringles, R.drawable.renault,
            R.drawable.seat, R.drawable.shell, R.drawable.skoda, R.drawable.skype,
            R.drawable.snapchat, R.drawable.starbucks, R.drawable.subaru,
            R.drawable.tinder, R.drawable.total, R.drawable.toyota,
            R.drawable.twitter, R.drawable.vodafone, R.drawable.volkswagen,
            R.drawable.volvo, R.drawable.whatsapp, R.drawable.wikipedia,
            R.drawable.xbox, R.drawable.yahoo, R.drawable.youtube, R.drawable.bing, R.drawable.linkedin, R.drawable.reddit,
            R.drawable.soundcloud, R.drawable.spotify, R.drawable.tumblr, R.drawable.vine};

    /**
     * Helper for distance: smallest of the three candidate costs.
     */
    private static int minimum(int a, int b, int c) {
        return Math.min(Math.min(a, b), c);
    }

    // Levenshtein edit distance between the two sequences
    public static int distance(CharSequence str1,
                               CharSequence str2) {
        // distance[i][j] holds the edit cost between the first i chars of str1 and the first j
        // chars of str2, hence the extra row and column.
        int[][] distance = new int[str1.length() + 1][str2.length() + 1];

        // Turning a prefix into the empty string costs one edit per char, so the first column and
        // first row count up from 0.
        for (int i = 0; i <= str1.length(); i++)
            distance[i][0] = i;
        for (int j = 1; j <= str2.length(); j++)
            distance[0][j] = j;

        // Each cell takes the cheapest of a deletion, an insertion, or a match or substitution;
        // for "cat" vs "cut" the only mismatch is a against u, giving 1.
        for (int i = 1; i <= str1.length(); i++)
            for (int j = 1; j <= str2.length(); j++)
                distance[i][j] = minimum(
                        distance[i - 1][j] + 1,
                        distance[i][j - 1] + 1,
                        distance[i - 1][j - 1]
                                + ((str1.charAt(i - 1) == str2.charAt(j - 1)) ? 0 : 1));

        // The bottom-right cell covers both full strings; two empty strings give 0. Time and
        // memory grow with the product of the two lengths.
        return distance[str1.length()][str2.length()];
    }

    public enum MODE {EASY, MEDIUM, HARD, HARDEST}
}
