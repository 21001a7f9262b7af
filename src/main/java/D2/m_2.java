package D2;

/** The in-app app-open handler. Only its type is named in log texts. */
public final class m_2 {
}
