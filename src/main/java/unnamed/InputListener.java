package unnamed;

public interface InputListener extends Resource {
    
}
