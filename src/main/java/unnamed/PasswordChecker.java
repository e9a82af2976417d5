/*
 * Checks a new password against four rules and mirrors each result on a checkbox of the
 * ChangePasswordFragment. The rules are a length of 8 to 12, a letter-digit-symbol mix drawn from
 * a fixed character set, no character three times in a row, and no ascending run of digits.
 * validatePassword returns true only when all four hold, and containsSequentialNumbers decides the
 * fourth.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscription;

public class PasswordChecker {
    public final ChangePasswordFragment views;
    /** The check or change request the screen waits for; ended when the screen goes. */
    public Subscription listener;

    public PasswordChecker(ChangePasswordFragment views) {
        this.views = views;
    }

    public static String getLogTag() {
        return "tl0";
    }

    public static void log(final PasswordChecker passwordChecker, String message) {
        if (passwordChecker == null) {
            throw null;
        }
        ViewHelpers.logErrorWithString(getLogTag(), message);
    }

    /**
     * Empty or null input unticks all four boxes and fails.
     */
    public boolean validatePassword(String password) {
        if (TextUtils.isEmpty(password)) {
            views.conditionCheckBox1.setChecked(false);
            views.conditionCheckBox2.setChecked(false);
            views.conditionCheckBox3.setChecked(false);
            views.conditionCheckBox4.setChecked(false);
            return false;
        }

        boolean condition1 = password.matches("^.{8,12}$");
        // Needs at least one letter, one digit and one listed symbol. Removing every allowed
        // character must leave nothing, so a space or any other character fails this rule.
        boolean condition2 = password.matches("^(?=.*[a-zA-Z])(?=.*\\d)(?=.*[!@#$%^&*?_~()]).*$") && password.replaceAll("[a-zA-Z0-9!@#$%^&*?_~()]", "").isEmpty();
        // The backreference matches one allowed character three times in a row, e.g. "aaa" or
        // "111".
        String regex = "([a-zA-Z0-9!@#$%^&*?_~()])\\1\\1";
        Pattern pattern = Pattern.compile(regex);
        boolean condition3 = !pattern.matcher(password).find();
        boolean condition4 = !containsSequentialNumbers(password);

        views.conditionCheckBox1.setChecked(condition1);
        views.conditionCheckBox2.setChecked(condition2);
        views.conditionCheckBox3.setChecked(condition3);
        views.conditionCheckBox4.setChecked(condition4);

        return condition1 && condition2 && condition3 && condition4;
    }

    private boolean containsSequentialNumbers(String password) {
        Pattern pattern = Pattern.compile("[0-9]{3,}");
        Matcher matcher = pattern.matcher(password);
        // Without three digits in a row no run is possible, so the scan is skipped.
        if (matcher.find()) {
            char prevChar = 0;
            int count = 0;
            int last = 0;
            for (int i = 0; i < password.length(); i++) {
                char currentChar = password.charAt(i);
                int currentNumber = -1;
                try {
                    try {
                        // A non-digit throws NumberFormatException here, which leaves
                        // currentNumber at -1.
                        currentNumber = Integer.parseInt(Character.toString(currentChar));
                    } catch (NumberFormatException e) {
                        Logger3.logError(e.getMessage());
                    }
                } catch (Throwable e) {
                    // treated as a non-digit below
                }
                if (currentNumber != -1) {
                    // a difference of -1 is an ascending step, 9 a step from 9 back to 0
                    int diff = prevChar - currentChar;
                    // Two ascending steps in a row return true. "123" gives diffs -49 (from
                    // prevChar 0), -1 and -1, so count reaches 1 on '3'. Descending digits give
                    // diff 1 and never count.
                    if ((i > 0) && (diff == -1)) {
                        if (diff == last) {
                            count++;
                        } else {
                            count = 0;
                        }
                        if (count > 0) {
                            return true;
                        }
                    } else if ((i > 0) && (diff == 9)) {
                        // A 9 step counts only right after an ascending step. So "890" is a run,
                        // but "901" is not, because its 9 step follows the -57 of the first digit.
                        if (-1 == last) {
                            count++;
                        } else {
                            count = 0;
                        }
                        if (count > 0) {
                            return true;
                        }
                    }
                    last = diff;
                    prevChar = currentChar;
                } else {
                    // A non-digit resets the scan; the next digit's difference from 0 lies between
                    // -48 and -57, never -1 or 9, so a run must start over.
                    prevChar = 0;
                    count = 0;
                    last = 0;
                }
            }
        }
        return false;
    }
}
