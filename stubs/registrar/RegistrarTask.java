// Stand-in for an R8-merged Amazon WhisperLink runnable of the registrar (renamed; not served): kind 1 announces
// the registrar's services again.
package registrar;

public final class RegistrarTask implements Runnable {
    public final int kind;
    public final RegistrarService registrar;
    public final boolean flag;

    public RegistrarTask(int kind, RegistrarService registrar, boolean flag) {
        this.kind = kind;
        this.registrar = registrar;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 1) {
            registrar.announcer.announce();
        }
    }
}
