package unnamed;

/**
 * The screen divisions a video conference room offers. A division is a pane count (layoutCounts)
 * and one of that count's variants (variantCounts, parallel to layoutCounts). Layout ids number
 * the divisions from 1 in table order, so id 1 is the single pane, which is what the screens fall
 * back to. Each division's images are drawables named after getLayoutName (with "_s" for the
 * selected thumbnail and "_b" for the preview), and the panes that may show the loudest speaker
 * are the integer array "entries_vc_layout_loudest_<count>_<variant + 1>".
 */
public final class LayoutTable {

    /** Pane counts offered, in the order the count dialog lists them. */
    public static final int[] layoutCounts = {1, 2, 3, 4, 6, 8, 9, 12, 16, 20};

    /** Number of variants of each pane count. */
    public static final int[] variantCounts = {1, 2, 2, 3, 2, 1, 1, 1, 1, 1};

    /**
     * For 0 to 20 participants, the smallest pane count that holds them all; no participants
     * still get one pane.
     */
    public static final int[] countByParticipants = new int[21];

    static {
        for (int participants = 0; participants < countByParticipants.length; participants++) {
            int count = layoutCounts[layoutCounts.length - 1];
            for (int layoutCount : layoutCounts) {
                if (layoutCount >= participants) {
                    count = layoutCount;
                    break;
                }
            }
            countByParticipants[participants] = count;
        }
    }

    private LayoutTable() {
    }

    /**
     * The id of the given variant of a pane count, or 0 (no layout) when the table has no such
     * division.
     */
    public static int getLayoutId(int layoutCount, int variant) {
        int id = 1;
        for (int i = 0; i < layoutCounts.length; i++) {
            if (layoutCounts[i] == layoutCount) {
                return variant >= 0 && variant < variantCounts[i] ? id + variant : 0;
            }
            id += variantCounts[i];
        }
        return 0;
    }

    /** The resource name of a division's image, for example "vc_layout_4_2" for variant 1 of 4. */
    public static String getLayoutName(int layoutCount, int variant) {
        return "vc_layout_" + layoutCount + "_" + (variant + 1);
    }
}
