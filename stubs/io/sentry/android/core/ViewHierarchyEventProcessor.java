package io.sentry.android.core;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import io.sentry.internal.viewhierarchy.ViewHierarchyExporter;
import io.sentry.protocol.ViewHierarchyNode;

/** Stand-in for Sentry Android's view-hierarchy processor: turns views into hierarchy nodes. */
public final class ViewHierarchyEventProcessor {
    private ViewHierarchyEventProcessor() {
    }

    public static ViewHierarchyNode viewToNode(View view) {
        ViewHierarchyNode node = new ViewHierarchyNode();
        // Unlike Sentry's processor, this stub never sets an identifier (the view's resource id
        // name) on the node.
        node.setType(view.getClass().getName());
        node.setX((double) view.getX());
        node.setY((double) view.getY());
        node.setWidth((double) view.getWidth());
        node.setHeight((double) view.getHeight());
        node.setAlpha((double) view.getAlpha());
        node.setVisibility(view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.INVISIBLE ? "invisible" : "gone");
        return node;
    }

    /** Adds the child views of a view group to its node, depth first; an exporter that claims a view adds it instead. */
    public static void addChildren(View view, ViewHierarchyNode parent, List<ViewHierarchyExporter> exporters) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        for (ViewHierarchyExporter exporter : exporters) {
            if (exporter.export(parent, view)) {
                return;
            }
        }
        ViewGroup group = (ViewGroup) view;
        List<ViewHierarchyNode> children = new ArrayList<>(group.getChildCount());
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child != null) {
                ViewHierarchyNode node = viewToNode(child);
                children.add(node);
                addChildren(child, node, exporters);
            }
        }
        parent.setChildren(children);
    }
}
