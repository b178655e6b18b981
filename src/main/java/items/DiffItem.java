package items;

/*
 * An entry of an ItemAdapter list (a section header or one of its items): whether it is hidden and selectable.
 */
public interface DiffItem {

    boolean isHidden();

    boolean isSelectable();
}
