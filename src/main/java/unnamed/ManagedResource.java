package unnamed;

public interface ManagedResource extends Resource {
    
}
