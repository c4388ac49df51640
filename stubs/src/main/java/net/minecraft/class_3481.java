// Stand-in for Minecraft 1.20.1's BlockTags (the wood tags the mod reads).
package net.minecraft;

public final class class_3481 {
    /**
     * Each tag starts empty, unlike the game's data-loaded tags.
     */
    public static final class_6862<class_2248> field_15475 = new class_6862<>();
    public static final class_6862<class_2248> field_15471 = new class_6862<>();
    public static final class_6862<class_2248> field_15502 = new class_6862<>();
    public static final class_6862<class_2248> field_15468 = new class_6862<>();
    public static final class_6862<class_2248> field_17619 = new class_6862<>();
    public static final class_6862<class_2248> field_15494 = new class_6862<>();
    public static final class_6862<class_2248> field_15491 = new class_6862<>();
}
