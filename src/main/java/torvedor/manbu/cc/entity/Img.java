package torvedor.manbu.cc.entity;

/** An image entry of MainActivity's image list; the app reads none of its fields. */
public class Img {
}
