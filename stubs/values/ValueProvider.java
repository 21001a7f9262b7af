// Stand-in for gson: the object constructor a type adapter asks for new instances.
package values;

public interface ValueProvider {
    Object construct();
}
