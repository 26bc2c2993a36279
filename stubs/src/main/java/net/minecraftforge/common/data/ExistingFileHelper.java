// Stand-in for Forge's ExistingFileHelper: handed to data providers; the stand-in's providers check no existing files.
package net.minecraftforge.common.data;

public class ExistingFileHelper {
}
