package app.dispatch4;

import java.io.File;

import kotlin.jvm.functions.Function0;

/** Gives the file of a preferences data store (checked by ActionLambda mode 5). */
public interface FileProducer extends Function0<File> {
}
