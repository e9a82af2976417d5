/*
 * Provides a shared instance that is created eagerly when the class is first initialized.
 */
package unnamed;

public class SingletonHolder2 extends SingletonBase  {

    public final static SingletonHolder2 instance;
    
    public SingletonHolder2() {
    
    }
    
    static {
        SingletonHolder2 singleton = new SingletonHolder2();
        instance = singleton;
        
    }
}
