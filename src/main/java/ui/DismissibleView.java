package ui;

import events.ViewEvent;

/** A shown view that reacts to view events such as a dismiss. */
public interface DismissibleView {
    void onEvent(ViewEvent event);
}
