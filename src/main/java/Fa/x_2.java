package Fa;

/** The core's screen-name tracking helper. Only its type is named in log texts. */
public final class x_2 {
}
