// Stand-in for Material Components' carousel item (Material 1.8+; this stack has 1.4.0): the element type of
// CarouselDebugDecoration's item list.
package ui.carousel;

public interface CarouselItem {
}
