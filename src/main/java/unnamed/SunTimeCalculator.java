/*
 * Computes sunrise and sunset near curTime for a latitude and longitude as epoch milliseconds,
 * from the day count since the J2000 start and the hour angle at which the sun stands 6 degrees
 * below the horizon. state ends 0 when curTime lies between them and 1 otherwise; when the sun
 * never crosses that altitude both times are -1.
 */
package unnamed;

public class SunTimeCalculator {
        public int state;
        public long sunrise, sunset;
        public static SunTimeCalculator instance;

        public void calculate(long curTime, double lat, double lon) {
            final long J2000_START_MILLIS = 946728000000L;
            final float MILLIS_PER_DAY = 3600000 * 24f;
            final float NOON_JULIAN_TO_START_JULIAN_DAY = 0.0009f;

            // n counts fractional days since the J2000 start; a curTime exactly one day later
            // gives 1.0.
            float n = (curTime - J2000_START_MILLIS) / MILLIS_PER_DAY;

            float m = 6.24006f + 0.01720197f * n;
            double c = (Math.sin(3 * m) * 5.236000106378924E-6 + (Math.sin(2 * m) * 3.4906598739326E-4 + (Math.sin(m) * 0.03341960161924362 + m)) + 1.796593063 + 3.141592653589793);
            double p = 0.4092797040939331;
            double d = Math.sin(c) * Math.sin(p);

            double o = Math.asin(d);
            // sine of -6 degrees, the sun altitude of civil twilight
            double e = Math.sin(-0.10471975803375244);
            double f = Math.sin(lat * 0.01745329238474369);
            double g = Math.sin(o);
            double h = f * g;
            double i = Math.cos(lat * 0.01745329238474369);
            double j = Math.cos(o);
            double k = i * j;
            // l is the cosine of the hour angle; outside -1..1 no such angle exists, which the two
            // polar branches handle.
            double l = (e - h) / k;

            if (l >= 1) {
                // polar ... night all day
                state = 1;
                sunrise = -1;
                sunset = -1;
                return;
            }
            if (l <= -1) {
                // polar ... daylight all day
                state = 0;
                sunrise = -1;
                sunset = -1;
            } else {
                double n2 = (Math.round(n - NOON_JULIAN_TO_START_JULIAN_DAY - (-lon / 360)) + NOON_JULIAN_TO_START_JULIAN_DAY);
                double t = (n2 + (-lon / 360) + 0.0053 * Math.sin(m) + -0.0069 * Math.sin(2 * c));
                // u is that hour angle as a fraction of a day, so sunrise and sunset lie u days on
                // either side of the noon value t.
                double u = (float) (Math.acos(l) / Math.PI / 2);
                sunrise = Math.round((t - u) * MILLIS_PER_DAY) + J2000_START_MILLIS;
                sunset = Math.round((t + u) * MILLIS_PER_DAY) + J2000_START_MILLIS;

                // The bounds are strict: a curTime equal to sunrise or sunset gives state 1.
                if (sunrise < curTime && sunset > curTime) state = 0;
                else state = 1;
            }
        }

}
