package meta;

/** A service that a services.ServiceHolder keeps a reference to. */
public interface MetaService {
}
