package qi;

/*
 * Part of the app's own obfuscator runtime. Every member dispatcher of the app reduces its call
 * code with {@code code % (0x7217663 ^ kq.qM())}; all their codes are 5822 * k + case, so this
 * constant yields the modulus 5822. Its other uses only key hidden strings.
 */
public final class kq {
    public static int qM() {
        return 0x7217663 ^ 5822;
    }
}
