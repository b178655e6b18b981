/*
 * Forwards the chosen option to RadarClazzAdapter's onItemClick callback. The callback is read at
 * call time, so one set after this action was built is still used. If none is set, nothing
 * happens.
 */
package radar;

public final class RadarOptionSelectAction extends pd.g_2 implements od.a_2 {
    public final RadarClazzAdapter adapter;
    public final fd.i_2<Integer, Integer, String> option;

    public RadarOptionSelectAction(RadarClazzAdapter radarClazzAdapter, fd.i_2<Integer, Integer, String> option) {
        super(0);
        this.adapter = radarClazzAdapter;
        this.option = option;
    }

    @Override
    public final Object a() {
        od.l_2 onItemClick = this.adapter.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(this.option.a);
        }
        return fd.j_2.a;
    }
}
