/*
 * Forwards a list item click, with its position, to builder.u's onClick together with
 * controller.b. It then dismisses controller.b unless builder.y is set.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController;

public class DialogItemClickListener implements AdapterView.OnItemClickListener
{
    public final AlertController.b builder;
    public final AlertController controller;

    public DialogItemClickListener(AlertController.b builder, AlertController controller)
    {
        super();
        this.builder = builder;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The click handler runs first, so it acts before any dismiss happens.
        this.builder.u.onClick(this.controller.b, position);
        if (!this.builder.y)
        {
            this.controller.b.dismiss();
        }
    }
}
