// Stand-in for Minecraft's ResourceManager (intermediary class_3300): files of assets/ or data/ on the class path.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

public final class class_3300 {
    private final String type;

    /** type is "assets" or "data". */
    public class_3300(String type) {
        this.type = type;
    }

    /**
     * The text of each file under type/namespace/startingPath/ whose id (namespace, and the path
     * below the namespace) passes the filter.
     */
    public Map<class_2960, String> method_14488(String startingPath, Predicate<class_2960> filter) {
        Map<class_2960, String> found = new LinkedHashMap<>();
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources(type))) {
                try (Stream<Path> namespaces = Files.list(root(url.toURI()))) {
                    for (Path namespace : namespaces.toList()) {
                        Path folder = namespace.resolve(startingPath);
                        if (!Files.isDirectory(folder)) continue;
                        try (Stream<Path> files = Files.walk(folder)) {
                            for (Path file : files.filter(Files::isRegularFile).toList()) {
                                class_2960 id = new class_2960(namespace.getFileName().toString().replace("/", ""),
                                        namespace.relativize(file).toString().replace('\\', '/'));
                                if (filter.test(id)) found.put(id, Files.readString(file));
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    /** A folder on disk, or the folder inside a jar. */
    private Path root(URI uri) throws IOException {
        if (!"jar".equals(uri.getScheme())) return Path.of(uri);
        try {
            FileSystems.getFileSystem(uri);
        } catch (FileSystemNotFoundException e) {
            FileSystems.newFileSystem(uri, Map.of());
        }
        return Path.of(uri);
    }
}
