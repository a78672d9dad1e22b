// Stand-in for the services SDK's client (minified sd.w_2, named by app/io/TaggedBuffer.h): gives its service stub.
package sd;

public interface w_2 {

    b0_2 zza();
}
