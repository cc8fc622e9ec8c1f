package androidx.fragment;

/**
 * Static view tag IDs, assigned when the class loads; never instantiated.
 */
public final class R$id {
  public static int fragment_container_view_tag;
  
  public static int special_effects_controller_view_tag;
  
  public static int visible_removing_fragment_view_tag;
  
  static {
    fragment_container_view_tag = 2131230952;
    special_effects_controller_view_tag = 2131231241;
    visible_removing_fragment_view_tag = 2131231374;
  }
  
  private R$id() {}
}
