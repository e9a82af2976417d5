/*
 * Animation content for a trim path. It creates start, end and offset animations from the shape,
 * adds all three to the layer and listens to each of them. A change in any of the three is relayed
 * to every listener in its own list. The name and hidden flag are copied from the shape.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent implements AuthEventSource, ItemViewModel.ValueAnimationListener {

  public final List<ItemViewModel.ValueAnimationListener> listeners = new ArrayList<>();
  public final TrimPathShape.Type type;
  public final ItemViewModel<?, Float> startTrim;
  public final ItemViewModel<?, Float> endTrim;
  public final ItemViewModel<?, Float> offsetTrim;
  public final String name;
  public final boolean hidden;

  public TrimPathContent(BaseLayer layer, TrimPathShape trimPath) {
    name = trimPath.name;
    hidden = trimPath.hidden;
    type = trimPath.type;
    startTrim = trimPath.start.createAnimation();
    endTrim = trimPath.end.createAnimation();
    offsetTrim = trimPath.offset.createAnimation();

    layer.addAnimation(startTrim);
    layer.addAnimation(endTrim);
    layer.addAnimation(offsetTrim);

    startTrim.listeners.add(this);
    endTrim.listeners.add(this);
    offsetTrim.listeners.add(this);
  }

  @Override
  public void onValueChanged() {
    // The loop re-reads the size on each pass, so a listener added during dispatch is also called
    // in this pass.
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

  @Override
  public void connect(List<AuthEventSource> contentsBefore, List<AuthEventSource> contentsAfter) {

  }

  @Override
  public String getName() {
    return name;
  }
}
