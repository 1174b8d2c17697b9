// Build step, run after compile: writes into each listed class file the source-file name that the
// class reads its string table from. source-names.tsv holds one class file and its name a line.
// Run: java -cp asm.jar WriteSourceNames.java <classes folder> <source-names.tsv>
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;

public class WriteSourceNames {
    public static void main(String[] args) throws Exception {
        for (String line : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
            final String[] columns = line.split("\t");
            final Path classFile = Paths.get(args[0], columns[0]);
            final ClassWriter writer = new ClassWriter(0);
            new ClassReader(Files.readAllBytes(classFile)).accept(new ClassVisitor(Opcodes.ASM9, writer) {
                @Override
                public void visitSource(String source, String debug) {
                    super.visitSource(columns[1], debug);
                }
            }, 0);
            Files.write(classFile, writer.toByteArray());
        }
    }
}
