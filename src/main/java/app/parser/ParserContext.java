package app.parser;

/**
 * Holds a parser input together with the parser structure and an offset.
 */
public final class ParserContext {
    public final FilterOwner input;
    public final OperationChain structure;
    public final int offset;

    /**
     * All three values are stored as given; offset is not checked against the input.
     */
    public ParserContext(FilterOwner input, OperationChain parserStructure, int offset) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parserStructure, "parserStructure");
        this.input = input;
        this.structure = parserStructure;
        this.offset = offset;
    }
}
