/*
 * Abstract base that keeps one FilterResult, fixed at construction.
 */
package synerex;

public abstract class SyneRexHolder {
  public final FilterResult component;

  public SyneRexHolder (FilterResult component) {
    this.component = component;
  }
}
