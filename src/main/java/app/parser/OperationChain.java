/*
 * Holds two non-null lists, operations and the ones that follow them, and renders them as one
 * string. toString() lists operations separated by ", ", then an opening parenthesis, then the
 * followedBy items separated by ";".
 */
package app.parser;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class OperationChain {
    public final List operations;
    public final List followedBy;

    public OperationChain(List operations, List followedBy) {
        // Either null list throws NullPointerException here, so toString() can join both lists
        // without null checks.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operations, "operations");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(followedBy, "followedBy");
        this.operations = operations;
        this.followedBy = followedBy;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        List list = this.operations;
        // A limit of -1 means joinToString never truncates, so the "..." marker is never used and
        // every element appears.
        sb.append(CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null));
        sb.append('(');
        // S1.a_2.m gets the builder, the joined followedBy text and the closing parenthesis, and
        // its return value is the result.
        return S1.a_2.m(sb, CollectionsKt.joinToString(this.followedBy, ";", "", "", -1, "...", null), ')');
    }
}
