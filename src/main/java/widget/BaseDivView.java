package widget;

// A view made for one kind of card element.
public interface BaseDivView {
}
